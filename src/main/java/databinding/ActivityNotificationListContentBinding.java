/*
 * Binds the notification content page and fails fast: inflate builds the layout detached, the
 * private constructor resolves each view through find, and the first absent id stops construction
 * with a NullPointerException. Fields are assigned in declaration order, so the error reports the
 * earliest absent view in that order. getRoot returns the root cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.SearchToolbarBinding;
import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;

/** A notification's content page: app bar, full-size image, the title/image/text holder and the bottom button. */
public final class ActivityNotificationListContentBinding implements ViewBinding {
  public final LinearLayout clRoot;
  public final SearchToolbarBinding appBar;
  public final ImageView ivImageFill;
  public final LinearLayout llContentHolder;
  public final TextView tvTitle;
  public final ImageView ivImage;
  public final WebView webView;
  public final TextView tvContent1;
  public final TextView tvContent2;
  public final TextView tvContent3;
  public final BottomButtonView bottomButton;

  /**
   * root must be a LinearLayout, or this first cast throws ClassCastException before any lookup
   * runs.
   */
  private ActivityNotificationListContentBinding(View root) {
    clRoot = (LinearLayout) root;
    // The app bar view is found and checked first, then handed to SearchToolbarBinding.bindAppBar.
    appBar = SearchToolbarBinding.bindAppBar(find(root, R.id.app_bar));
    ivImageFill = find(root, R.id.iv_image_fill);
    llContentHolder = find(root, R.id.ll_content_holder);
    tvTitle = find(root, R.id.tv_title);
    ivImage = find(root, R.id.iv_image);
    webView = find(root, R.id.web_view);
    tvContent1 = find(root, R.id.tv_content1);
    tvContent2 = find(root, R.id.tv_content2);
    tvContent3 = find(root, R.id.tv_content3);
    bottomButton = find(root, R.id.bottomButton);
  }

  /** The child with this id, or a NullPointerException naming the missing id. */
  private static <T extends View> T find(View root, int id) {
    // findChildViewById searches root's descendants; T is inferred from the field being assigned,
    // so a view of another class is not caught here and fails only at that assignment with
    // ClassCastException.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  public View getRoot() {
    return clRoot;
  }

  public static ActivityNotificationListContentBinding inflate(LayoutInflater inflater) {
    return new ActivityNotificationListContentBinding(inflater.inflate(R.layout.activity_notification_list_content, null, false));
  }
}
