package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.presentation.view.settings.SettingsActivity;
import com.obdarel.sosonote.presentation.widgets.UnderlineTextView;

import app.viewmodel.ThreeDepViewModel;

/**
 * Base for the settings screen, holding its logo, labels, content layout, an underlined label, a
 * nullable listener and a nullable settings model.
 */
public abstract class AbstractSettingsBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView labelEleven;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView labelTen;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final UnderlineTextView underlinedLabel;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView labelTwelve;
    @Nullable
    public SettingsActivity.ClickHandler listener;
    @Nullable
    public ThreeDepViewModel settings;

    public AbstractSettingsBinding(Object component, View root,
            ImageView logo, TextView firstTextView, TextView secondLabelTextView,
            TextView thirdLabelTextView, ConstraintLayout settingsLayout,
            TextView labelFourTextView, TextView labelFiveTextView,
            TextView labelSixTextView, TextView labelSevenTextView,
            UnderlineTextView underlinedTextView, TextView labelNineTextView,
            TextView labelTenTextView, TextView labelElevenTextView,
            TextView labelTwelveTextView) {
        // Views are stored by constructor position. Eleven parameters are TextViews, so passing
        // two labels swapped compiles but binds each to the other's field. Subclasses must pass
        // them in exactly this order.
        super(4, root, component);
        this.logoImage          = logo;
        this.firstLabel         = firstTextView;
        this.secondLabel        = secondLabelTextView;
        this.thirdLabel         = thirdLabelTextView;
        this.contentLayout      = settingsLayout;
        this.labelFour          = labelFourTextView;
        this.labelFive          = labelFiveTextView;
        this.labelSix           = labelSixTextView;
        this.labelSeven         = labelSevenTextView;
        this.underlinedLabel    = underlinedTextView;
        this.labelNine          = labelNineTextView;
        this.labelTen           = labelTenTextView;
        this.labelEleven        = labelElevenTextView;
        this.labelTwelve        = labelTwelveTextView;
    }

    public abstract void setListener(@Nullable SettingsActivity.ClickHandler listener);

    public abstract void setSettings(@Nullable ThreeDepViewModel settings);
}
