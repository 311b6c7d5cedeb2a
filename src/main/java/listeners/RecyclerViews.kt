package listeners

import androidx.recyclerview.widget.RecyclerView
import app.view.ViewPostHelper

/** Runs the action whenever the list shows its last row (see ViewPostHelper). */
fun RecyclerView.viewPost(action: () -> Unit) = ViewPostHelper.setOnScrolledToEndListener(this, action)
