/*
 * Card view that inflates view_text_card and shows an icon, a title, a content text and a divider.
 * init finds the four children, caches them, builds a TextCardBinding and applies the title and
 * content text attributes from XML. After that, the setters store each value and push it to its
 * view. setLastItem hides the divider so the last card in a list has no trailing line. The
 * attribute texts go to the views directly, so getTitle and getContent return null until their
 * setters are called.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view;

import app.ui.binding.TextCardBinding;

import app.injection.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dalvoza.toyotasmartgo.R;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleTitleContentView extends ConstraintLayout {

    /**
     * content, title, typeId and isLastItem hold the last values given to their setters.
     */
    private String content;

    private boolean isLastItem;

    private TextCardBinding binding;

    /**
     * The four view fields are cached by init and are non-null once construction succeeds.
     */
    private ShapeableImageView ivType;

    private View vDivider;

    private MaterialTextView tvContent;

    private MaterialTextView tvTitle;

    private Integer typeId;

    private String title;

    public SimpleTitleContentView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        init(context, null, 0);
    }

    public SimpleTitleContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        init(context, attrs, 0);
    }

    public SimpleTitleContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        init(context, attrs, defStyleAttr);
    }

    public final String getContent() {
        return content;
    }

    public final Integer getTypeId() {
        return typeId;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isLastItem() {
        return isLastItem;
    }

    public final void setContent(String text) {
        content = text;
        if (tvContent != null) {
            // Null content is shown as an empty string, while the content field keeps the null.
            tvContent.setText(text!=null ? text : "");
        }
    }

    public final void setLastItem(boolean bool) {
        isLastItem = bool;
        if (vDivider != null) {
            // true removes the divider from layout (GONE), and false shows it.
            vDivider.setVisibility(bool ? View.GONE : View.VISIBLE);
        }
    }

    public final void setTitle(String text) {
        title = text;
        if (tvTitle != null) {
            tvTitle.setText(text!=null ? text : "");
        }
    }

    public final void setTypeId(Integer resourceId) {
        typeId = resourceId;
        // A null id leaves the current icon as it is and only records null.
        if (resourceId!=null) {
            if (ivType != null) {
                ivType.setImageResource(resourceId);
            }
        }
    }

    /**
     * Each lookup first sets id to the view it is about to search, so that a missing child is
     * named in the exception. The views are found in the order icon, content, title, divider.
     */
    private final void init(Context context, AttributeSet attrs, int defStyleAttr) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.view_text_card, this, true);
        int id = R.id.iv_type;
        ShapeableImageView ivType = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_type);

        if (ivType != null) {
            id = R.id.tv_content;
            MaterialTextView tvContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);

            if (tvContent != null) {
                id = R.id.title_text;
                MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.title_text);

                if (tvTitle != null) {
                    id = R.id.v_divider;
                    View vDivider = ViewBindings.findChildViewById(rootView, R.id.v_divider);

                    if (vDivider != null) {
                        this.tvTitle = tvTitle;
                        this.tvContent = tvContent;
                        this.ivType = ivType;
                        this.vDivider = vDivider;
                        this.binding = new TextCardBinding((ConstraintLayout)rootView, ivType, tvContent, tvTitle, vDivider);

                        final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.simpleTitleContent,0,0);
                        // Index 1 is read as the title resource and index 0 as the content
                        // resource. A value of 0 means the attribute is absent, and the layout's
                        // text is kept.
                        final Integer titleId = typedArray.getResourceId(1,0);

                        if (titleId!=0) {
                            if (binding != null) {
                                TextView titleText = binding.titleText;
                                if (titleText != null) {
                                    titleText.setText(context.getString(titleId));
                                }
                            }
                        }
                        final Integer contentId = typedArray.getResourceId(0,0);
                        if (contentId!=0) {
                            TextView titleText = null;
                            // Writes to the cached tvContent whenever the binding exists, which it
                            // always does at this point.
                            TextView titleText2 = binding != null ? tvContent:null;
                            if (titleText2 != null) {
                                titleText = (TextView)tvContent;
                            }
                            if (titleText  != null) {
                                titleText.setText(context.getString(contentId));
                            }
                        }
                        // Recycled only after both resource ids have been read.
                        typedArray.recycle();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still naming that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
