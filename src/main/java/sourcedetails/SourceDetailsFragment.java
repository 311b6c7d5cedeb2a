/*
 * Shows a single file as highlighted text, as a bitmap, or as an SVG drawn into a bitmap. Separate
 * placeholders cover an unavailable preview, errors and progress. A Moxy presenter drives it
 * through the SourceDetailsView methods, and showContent and showBitmap each show one of the text
 * and image views and hide the other. The view binding built by ViewBinder and the presenter from
 * MoxyKtxDelegate are read through property descriptors in the static delegates array.
 * onViewCreated wires the toolbar and the refresh button to SourceDetailsClickListener.
 */
package sourcedetails;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.FragmentSourceDetailsBinding;
import app.binding.StatePlaceholderBinding;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.util.AppUtils;
import app.ui.callback.Retryable;
import app.ui.callback.ScreenCallback;

import by.kirich1409.viewbindingdelegate.f_2;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.ui.screen.repository.details.source.details.SourceDetailsPresenter;
import com.pddstudio.highlightjs.HighlightJsView;

import j5.g_2;

import java.io.IOException;

import moxy.MvpAppCompatFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;

import zd.h_2;

import td.p_2;
import td.t_2;
import app.ui.PresenterParameters;

public final class SourceDetailsFragment extends MvpAppCompatFragment implements SourceDetailsView, ScreenCallback, Retryable {

  /**
   * Descriptors read by getBinding (slot 0) and getPresenter (slot 1); the static initializer must
   * keep that order.
   */
  public static final h_2[] delegates;
  public static final Companion Companion = new Companion(null);

  /**
   * ViewBinder builds the binding from requireView(), so getBinding works only while the fragment
   * has a view.
   */
  public final f_2 binding = AppUtils.viewBinding(this, new ViewBinder());

  public final MoxyKtxDelegate presenterDelegate;

  public SourceDetailsFragment() {
    super(R.layout.fragment_source_details);
    // Requests a SourceDetailsPresenter with PresenterParameters wrapping this fragment; here it
    // is only handed to the delegate, not called.
    final class PresenterProvider extends td.j_2 implements sd.a_2 {
      @Override
      public Object a() {
        SourceDetailsFragment fragment = SourceDetailsFragment.this;
        PresenterParameters parameters = new PresenterParameters(fragment);
        return (SourceDetailsPresenter) o8.g_2.d(fragment).get(t_2.a(SourceDetailsPresenter.class), null, parameters);
      }

      public PresenterProvider() {
        super(0);
      }
    }
    PresenterProvider provider = new PresenterProvider();
    Class<SourceDetailsPresenter> presenterClass = SourceDetailsPresenter.class;
    MvpDelegate mvpDelegate = getMvpDelegate();
    String tag = ClassTagFormatter.format(presenterClass, DelegateTags.prefix(mvpDelegate, "mvpDelegate"), ".", "presenter");
    presenterDelegate = new MoxyKtxDelegate<>(mvpDelegate, tag, provider);
  }

  /**
   * Draws the SVG into an ARGB_8888 bitmap sized by the truncated values from svg.a(96.0f); for
   * example, 120.9 by 40.2 gives 120 by 40. The bitmap is then shown in imageContent. The file
   * text is hidden first, even if drawing fails.
   */
  @Override
  public void showSvg(final g_2 svg) {
    x7.e_2.f(svg, "svg");
    final FragmentSourceDetailsBinding binding = getBinding();
    final HighlightJsView fileContent = binding.fileContent;
    x7.e_2.e(fileContent, "fileContent");
    AppUtils.hide(fileContent);
    // An empty document (svg.a is null) or a zero or negative size, which makes
    // Bitmap.createBitmap throw IllegalArgumentException, lands in the catch. The catch shows the
    // preview-unavailable placeholder and leaves imageContent as it was.
    try {
      if (svg.a == null) {
        throw new IllegalArgumentException("SVG document is empty");
      }
      final int width = (int) svg.a(96.0f).c;
      if (svg.a == null) {
        throw new IllegalArgumentException("SVG document is empty");
      }
      Bitmap bitmap = Bitmap.createBitmap(width, (int) svg.a(96.0f).d, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      final g_2.p0_2 root = svg.a;
      if (root == null) {
        throw new IllegalArgumentException("SVG document is empty");
      }
      final g_2.a_2 viewBox = root.o;
      RectF rectF;
      // With no view box the rectangle passed to svg.e is null; otherwise its four values become
      // left, top, right and bottom.
      if (viewBox == null) {
        rectF = null;
      } else {
        rectF = new RectF(viewBox.a, viewBox.b, viewBox.a(), viewBox.b());
      }
      svg.e(canvas, rectF);
      binding.imageContent.setImageBitmap(bitmap);
      final ImageView imageContent = binding.imageContent;
      x7.e_2.e(imageContent, "imageContent");
      AppUtils.show(imageContent);
    } catch (IllegalArgumentException ex) {
      showPreviewUnavailable(true);
    }
  }

  /**
   * Picks DARKULA when uiMode's night bits (mask 0x30) equal 32, the night value, and
   * ATOM_ONE_LIGHT otherwise. For example, uiMode 0x21 masks to 0x20, which is 32, so it is dark.
   * Then it shows the text with line numbers and hides the image.
   */
  @Override
  public void showContent(final String content) {
    x7.e_2.f(content, "content");
    final FragmentSourceDetailsBinding binding = this.getBinding();
    final Context requireContext = this.requireContext();
    x7.e_2.e(requireContext, "requireContext()");
    x7.e_2.f(requireContext, "<this>");
    mb.b_2 theme;
    if ((requireContext.getResources().getConfiguration().uiMode & 0x30) == 32) {
      theme = mb.b_2.DARKULA;
    }
    else {
      theme = mb.b_2.ATOM_ONE_LIGHT;
    }

    final HighlightJsView content2 = binding.fileContent;
    content2.setTheme(theme);
    content2.setShowLineNumbers(true);
    content2.setSource(content);
    AppUtils.show(content2);
    final ImageView imageContent = binding.imageContent;
    x7.e_2.e(imageContent, "imageContent");
    AppUtils.hide(imageContent);
  }

  @Override
  public void showBitmap(final Bitmap bitmap) {
    x7.e_2.f(bitmap, "bitmap");
    final FragmentSourceDetailsBinding binding = this.getBinding();
    final HighlightJsView fileContent = binding.fileContent;
    x7.e_2.e(fileContent, "fileContent");
    AppUtils.hide(fileContent);
    binding.imageContent.setImageBitmap(bitmap);
    final ImageView imageContent = binding.imageContent;
    x7.e_2.e(imageContent, "imageContent");
    AppUtils.show(imageContent);
  }

  /**
   * Only the placeholder changes; the text and image views keep their current visibility.
   */
  @Override
  public void showPreviewUnavailable(final boolean visible) {
    final LinearLayout root = (LinearLayout) this.getBinding().previewUnavailable.root;
    x7.e_2.e(root, "binding.previewUnavailable.root");
    AppUtils.setVisible(root, visible);
  }

  /**
   * An IOException sets the no-internet icon and texts, and any other non-null error sets the
   * generic error ones. A null error keeps the last texts, so the refresh button's
   * showError(false, null) only hides the view. Visibility always follows visible, and the icon is
   * set only when non-null.
   */
  @Override
  public void showError(final boolean visible, final Throwable t) {
    if (t instanceof IOException) {
      final StatePlaceholderBinding bindErrorState = this.getBinding().errorEmptyView;
      final ImageView icon = bindErrorState.icon;
      if (icon != null) {
        icon.setImageResource(R.drawable.ic_robot_cry);
      }
      bindErrorState.title.setText(this.getString(R.string.no_internet_title));
      bindErrorState.subtitle.setText(this.getString(R.string.no_internet_subtitle));
    }
    else if (t != null) {
      final StatePlaceholderBinding bindErrorState2 = this.getBinding().errorEmptyView;
      final ImageView icon2 = bindErrorState2.icon;
      if (icon2 != null) {
        icon2.setImageResource(R.drawable.ic_robot);
      }
      bindErrorState2.title.setText(this.getString(R.string.error_list_title));
      bindErrorState2.subtitle.setText(this.getString(R.string.error_list_subtitle));
    }
    final LinearLayout rootLayout = this.getBinding().errorEmptyView.getRootLayout();
    x7.e_2.e(rootLayout, "binding.errorEmptyView.root");
    AppUtils.setVisible(rootLayout, visible);
  }

  @Override
  public void showProgress(final boolean visible) {
    final FrameLayout rootLayout = this.getBinding().progressEmptyView.getRootLayout();
    x7.e_2.e(rootLayout, "binding.progressEmptyView.root");
    AppUtils.setVisible(rootLayout, visible);
  }

  /**
   * Leaves the screen through the router, as toolbar navigation does, rather than reloading as the
   * refresh button does.
   */
  @Override
  public void retry() {
    this.getPresenter().router.exit();
  }

  @Override
  public void setFileName(final String fileName) {
    x7.e_2.f(fileName, "fileName");
    this.getBinding().toolbar.setTitle(fileName);
  }

  public final FragmentSourceDetailsBinding getBinding() {
    return (FragmentSourceDetailsBinding) binding.a(this, delegates[0]);
  }

  public final SourceDetailsPresenter getPresenter() {
    return (SourceDetailsPresenter) presenterDelegate.getValue(this, delegates[1]);
  }

  /**
   * Index 0 makes the listener exit the screen and index 1 makes it reload. The binding is read
   * here, after the view exists.
   */
  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    x7.e_2.f(view, "view");
    super.onViewCreated(view, savedInstanceState);
    final FragmentSourceDetailsBinding binding = this.getBinding();
    binding.toolbar.setNavigationOnClickListener(new SourceDetailsClickListener(this, 0));
    final Button button = (Button) binding.errorEmptyView.refreshButton;
    button.setOnClickListener(new SourceDetailsClickListener(this, 1));
  }

  static {
    delegates = new h_2[] { new p_2(SourceDetailsFragment.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/FragmentSourceDetailsBinding;", 0), new p_2(SourceDetailsFragment.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/repository/details/source/details/SourceDetailsPresenter;", 0) };
  }

  /**
   * Has no members; the public constructor takes a marker argument and only calls the private one.
   */
  public static final class Companion {

    private Companion() {}

    public Companion(final td.f_2 $constructor_marker) {
      this();
    }
  }
}
