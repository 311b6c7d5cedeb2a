package com.lanvora.bitbuckler.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanvora.bitbuckler.R;

import pullrequest.actions.PullRequestActionClickListener;
import sd.a_2;

/**
 * The action bar of a pull request's details: approve (or unapprove), request changes (or withdraw
 * the request), merge and decline. Each button runs the action it was given.
 */
public final class PullRequestActions extends LinearLayout {

    // Read by PullRequestActionClickListener next to each click; carries no state.
    public static final int FLAGS = 0;

    private final Button approveButton;
    private final Button requestChangesButton;
    private final Button mergeButton;
    private final Button declineButton;

    public PullRequestActions(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_pull_request_actions, this, true);
        approveButton = findViewById(R.id.approveButton);
        requestChangesButton = findViewById(R.id.requestChangesButton);
        mergeButton = findViewById(R.id.mergeButton);
        declineButton = findViewById(R.id.declineButton);
    }

    public void setActions(a_2 onApprove, a_2 onRequestChanges, a_2 onMerge, a_2 onDecline) {
        approveButton.setOnClickListener(new PullRequestActionClickListener(onApprove, 0));
        requestChangesButton.setOnClickListener(new PullRequestActionClickListener(onRequestChanges, 1));
        mergeButton.setOnClickListener(new PullRequestActionClickListener(onMerge, 2));
        declineButton.setOnClickListener(new PullRequestActionClickListener(onDecline, 3));
    }

    /**
     * Labels the first two buttons by the current user's verdict: a given approval or change
     * request is taken back by the same button.
     */
    public void setReviewState(boolean approved, boolean changesRequested) {
        approveButton.setText(approved ? R.string.pr_action_unapprove : R.string.pr_action_approve);
        requestChangesButton.setText(changesRequested ? R.string.pr_action_withdraw : R.string.pr_action_request_changes);
    }
}
