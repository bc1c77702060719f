/*
 * Builds a four-box one-time-code entry from the view_otp layout and moves focus between the boxes
 * by itself. During construction, init finds the four EditTexts, wraps them in an OtpBinding and
 * chains them: each box gets a GenericTextWatcher that points at the next box and a
 * GenericKeyEvent that points at the previous one. Typing one character moves focus forward, and a
 * character in the fourth box hides the keyboard. Backspace in an empty box clears the previous
 * box and focuses it. After every text change, checkInputField tells the listener registered
 * through addInputListener whether all four boxes hold text, and getInputResult joins the four
 * texts into one string.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view;

import app.ui.binding.OtpBinding;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

import kotlin.jvm.internal.Intrinsics;

public final class OtpView extends ConstraintLayout {

    /**
     * Assigned only in init, after all four inputs have been found; the readers below still
     * null-check it.
     */
    private OtpBinding binding;

    /**
     * Holds a single listener, and addInputListener replaces any earlier one. While it is null,
     * checkInputField reports nothing.
     */
    private OtpInputLister listener;

    public OtpView(Context context) {
        super(context);
        // Each constructor rejects a null context before inflating; the two- and three-argument
        // ones also reject a null attrs.
        Intrinsics.checkNotNullParameter(context, "context");
        init(context, null, 0);
    }
    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        init(context, attrs, 0);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        init(context, attrs, defStyleAttr);
    }
    /**
     * Kept as an inner class, not static, so afterTextChanged can call checkInputField on the
     * enclosing view.
     */
    public final class GenericTextWatcher implements TextWatcher {
        private final View currentView;
        /**
         * Null only for the fourth box, which hides the keyboard instead of moving focus.
         */
        private final View nextView;

        public GenericTextWatcher(@NonNull final View currentView, @Nullable final View nextView) {
            Intrinsics.checkNotNullParameter(currentView, "currentView");
            this.currentView = currentView;
            this.nextView = nextView;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Clears focus first so no box is left focused. It then hides the soft keyboard for this
         * window. If the system service is not an InputMethodManager, the keyboard is left as it
         * is.
         */
        private final void hideKeyboard() {
            currentView.clearFocus();

            Object systemService = this.currentView.getContext().getSystemService("input_method");
            InputMethodManager imm = ((systemService instanceof InputMethodManager) ? (InputMethodManager) systemService : null);
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.currentView.getWindowToken(), 0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = String.valueOf(s);

            // Boxes 1 to 3 move focus only when they hold exactly one character. For example,
            // typing "7" into box 2 focuses box 3, while pasting "12" into box 1 leaves focus
            // where it is.
            switch(currentView.getId()) {
                case R.id.input_1:
                    if (text.length() == 1) {
                        View nextView = this.nextView;
                        // Holds because init gives boxes 1 to 3 a non-null next view; it throws if
                        // that wiring changes.
                        Intrinsics.checkNotNull(nextView);
                        nextView.requestFocus();
                    }
                    break;
                case R.id.input_2:
                    if (text.length() == 1) {
                        View nextView = this.nextView;
                        Intrinsics.checkNotNull(nextView);
                        nextView.requestFocus();
                    }
                    break;
                case R.id.input_3:
                    if (text.length() == 1) {
                        View nextView = this.nextView;
                        Intrinsics.checkNotNull(nextView);
                        nextView.requestFocus();
                    }
                    break;
                case R.id.input_4:
                    if (text.length() == 1) {
                        hideKeyboard();
                    }
                    break;
            }
            // Runs on every change, deletions included, so the listener gets false again as soon
            // as any box is emptied.
            checkInputField();
        }
    }

    /**
     * Static because it needs nothing from the enclosing view, only the two boxes passed in.
     */
    public static final class GenericKeyEvent implements View.OnKeyListener {
        private final EditText currentView;
          private final EditText previousView;

        public GenericKeyEvent(@NonNull final EditText currentView, @Nullable final EditText previousView) {
            Intrinsics.checkNotNullParameter(currentView, "currentView");
            this.currentView = currentView;
            this.previousView = previousView;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Throws if the key event is null.
            Intrinsics.checkNotNull(event);
            // Backspace on an empty field clears the previous field and moves focus back to it
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                // The first box is excluded, and it is also the only one built with a null
                // previousView. Example: boxes "1", "2", "" with focus on box 3; backspace clears
                // box 2 and moves focus there, so the code becomes "1".
                if (currentView.getId() != R.id.input_1 && currentView.getText().length() == 0) {
                    previousView.setText(null);
                    previousView.requestFocus();
                    // Returning true consumes the key. Returning false lets the EditText handle
                    // backspace as usual, which deletes the character in a non-empty box.
                    return true;
                }
            }
            return false;
        }
    }

    private final void checkInputField() {
        String input1 = String.valueOf(binding != null && binding.input1 != null ? binding.input1.getText() : null);
        String input2 = String.valueOf(binding != null && binding.input2 != null ? binding.input2.getText() : null);
        String input3 = String.valueOf(binding != null && binding.input3 != null ? binding.input3.getText() : null);
        String input4 = String.valueOf(binding != null && binding.input4 != null ? binding.input4.getText() : null);

        if (listener != null) {
            // Reports true only when each of the four texts has length above zero.
            listener.onInputResult(input1.length() > 0 && input2.length() > 0 && input3.length() > 0 && input4.length() > 0);
        }
    }

    /**
     * Before each lookup, id is set to the view about to be searched, so that a missing child is
     * named in the exception. The binding is stored before any watcher is attached, because the
     * watchers read it through checkInputField.
     */
    private final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_otp, this, true);
        int id = R.id.input_1;
        AppCompatEditText input1 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.input_1);
        if (input1 != null) {
            id = R.id.input_2;
            AppCompatEditText input2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.input_2);
            if (input2 != null) {
                id = R.id.input_3;
                AppCompatEditText input3 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.input_3);
                if (input3 != null) {
                    id = R.id.input_4;
                    AppCompatEditText input4 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.input_4);
                    if (input4 != null) {
                        this.binding = new OtpBinding(rootView, input1, input2, input3, input4);

                        // Watchers chain forward: 1→2, 2→3, 3→4, and the fourth box has no next
                        // view.
                        input1.addTextChangedListener(new GenericTextWatcher(input1, input2));
                        input2.addTextChangedListener(new GenericTextWatcher(input2, input3));
                        input3.addTextChangedListener(new GenericTextWatcher(input3, input4));
                        input4.addTextChangedListener(new GenericTextWatcher(input4, null));

                        // Key listeners chain backward: 4→3, 3→2, 2→1, and the first box has no
                        // previous view.
                        input1.setOnKeyListener(new GenericKeyEvent(input1, null));
                        input2.setOnKeyListener(new GenericKeyEvent(input2, input1));
                        input3.setOnKeyListener(new GenericKeyEvent(input3, input2));
                        input4.setOnKeyListener(new GenericKeyEvent(input4, input3));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still naming that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final void addInputListener(@NonNull OtpInputLister listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final String getInputResult() {
        String input1 = binding != null && binding.input1 != null && binding.input1.getText() != null ? binding.input1.getText().toString() : null;
        String input2 = binding != null && binding.input2 != null && binding.input2.getText() != null ? binding.input2.getText().toString() : null;
        String input3 = binding != null && binding.input3 != null && binding.input3.getText() != null ? binding.input3.getText().toString() : null;
        String input4 = binding != null && binding.input4 != null && binding.input4.getText() != null ? binding.input4.getText().toString() : null;

        // Joins the boxes in order; for example "4", "7", "0", "2" give "4702".
        return input1 + input2 + input3 + input4;
    }

    /**
     * Receives true once all four boxes are filled and false after any change that leaves one
     * empty.
     */
    public interface OtpInputLister {
        void onInputResult(boolean isCompleted);
    }
}
