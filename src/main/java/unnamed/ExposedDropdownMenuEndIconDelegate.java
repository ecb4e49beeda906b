package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.syrovio.app.R;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.textfield.TextInputLayout;

public final class ExposedDropdownMenuEndIconDelegate extends EndIconHandler {

    public AutoCompleteTextView autoCompleteTextView;
    public final IndexedClickListener dropdownClickListener = new IndexedClickListener(this, 3);
    public final DelegatingFocusListener focusListener = new DelegatingFocusListener(this, 1);
    public final int showDuration;
    public final int hideDuration;
    public AccessibilityManager accessibilityManager;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    public boolean dropdownClicked;
    public boolean focused;
    public final TimeInterpolator interpolator;
    public boolean dropdownOpen;
    public final TouchExplorationListener touchExplorationListener = new TouchExplorationListener(this);
    public long lastTouchTime = Long.MAX_VALUE;

    public ExposedDropdownMenuEndIconDelegate(EndIconLayout endIconHost) {
        super(endIconHost);
        showDuration = MotionUtils.resolveThemeDuration(endIconHost.getContext(), R.attr.motionDurationShort3, 67);
        hideDuration = MotionUtils.resolveThemeDuration(endIconHost.getContext(), R.attr.motionDurationShort3, 50);
        interpolator = MotionUtils.resolveThemeInterpolator(endIconHost.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
    }

    @Override
    public final void afterEditTextChanged() {
        if (
                accessibilityManager.isTouchExplorationEnabled()
                        && autoCompleteTextView.getInputType() != InputType.TYPE_NULL
                        && !endIconView.hasFocus()
        ) {
            autoCompleteTextView.dismissDropDown();
        }
        autoCompleteTextView.post(new MessageRunnable(this, 6));
    }

    @Override
    public final int getIconContentDescription() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconDrawable() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return focusListener;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return dropdownClickListener;
    }

    @Override
    public final AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationStateChangeListener() {
        return touchExplorationListener;
    }

    @Override
    public final boolean supportsMode(int inputType) {
        return inputType != InputType.TYPE_NULL;
    }

    @Override
    public final boolean isIconActivated() {
        return dropdownOpen;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
        autoCompleteTextView = (AutoCompleteTextView) editText;
        autoCompleteTextView.setOnTouchListener(
                new IndexedTouchListener(this, 1));
        autoCompleteTextView.setOnDismissListener(
                new DropdownDismissListener(this));
        autoCompleteTextView.setThreshold(0);
        
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setErrorIconDrawable(null);
        boolean nonEditable = editText.getInputType() == InputType.TYPE_NULL;
        if (nonEditable && accessibilityManager.isTouchExplorationEnabled()) {
            
            endIconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {
        
        boolean nonEditable = autoCompleteTextView.getInputType() == InputType.TYPE_NULL;
        if (nonEditable) {
            info.setClassName(Spinner.class.getName());
        }
        if (info.isShowingHintText()) {
            info.setHintText(null);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (!accessibilityManager.isEnabled()) return;
        boolean nonEditable = autoCompleteTextView.getInputType() == InputType.TYPE_NULL;
        if (!nonEditable) return;

        boolean focusedWhileOpen =
                (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                        || accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        && dropdownOpen
                        && !autoCompleteTextView.isPopupShowing();
        if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || focusedWhileOpen) {
            toggleDropdownOnClick();
            dropdownClicked = true;
            lastTouchTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public final void setUp() {
        ValueAnimator showAnimator = ValueAnimator.ofFloat(0F, 1F);
        showAnimator.setInterpolator(interpolator);
        showAnimator.setDuration(showDuration);
        showAnimator.addUpdateListener(new IndexedUpdateListener(this, 2));

        this.showAnimator = showAnimator;

        ValueAnimator hideAnimator = ValueAnimator.ofFloat(1F, 0F);
        hideAnimator.setInterpolator(interpolator);
        hideAnimator.setDuration(hideDuration);
        hideAnimator.addUpdateListener(new IndexedUpdateListener(this, 2));

        this.hideAnimator = hideAnimator;
        hideAnimator.addListener(new IndexedAnimatorListener(this, 2));


        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public final void tearDown() {
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setDropdownOpen(boolean open) {
        if (dropdownOpen != open) {
            dropdownOpen = open;
            showAnimator.cancel();
            hideAnimator.start();
        }
    }

    public final void toggleDropdownOnClick() {
        if (autoCompleteTextView == null) {
            return;
        }

        long timeSinceTouchEvent = SystemClock.uptimeMillis() - lastTouchTime;
        if (timeSinceTouchEvent < 0 || timeSinceTouchEvent > 300) {
            dropdownClicked = false;
        }
        if (!dropdownClicked) {
            setDropdownOpen(!dropdownOpen);
            if (dropdownOpen) {
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
            } else {
                autoCompleteTextView.dismissDropDown();
            }
        } else {
            dropdownClicked = false;
        }
    }
}
