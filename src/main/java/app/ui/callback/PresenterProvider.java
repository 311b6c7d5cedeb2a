/*
 * Lets a caller obtain a presenter object of the n_2 type.
 */
package app.ui.callback;

import n5.n_2;

public interface PresenterProvider {
  n_2 getPresenter();
}
