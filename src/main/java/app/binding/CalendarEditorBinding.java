/*
 * Keeps the calendar editor screen in step with a main view model. A change in one of the model's
 * LiveData values sets a bit in mDirtyFlags, and requestRebind schedules a pass. executeBindings
 * then copies and clears those bits, re-reads and re-registers each flagged value, and pushes the
 * results into the day title, month title, tool bar, progress bar, wood images and web view. The
 * constructor maps the views, hands most of them to EditorBinding, creates two click handlers and
 * calls invalidateAll so the first pass binds everything. Clicks on the wood images come back
 * through onClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.editor.main.HideDayTitleRunnable;
import app.editor.main.MainFragment;
import app.editor.main.ShowDayTitleRunnable;
import app.viewmodel.MainViewModel;

import callback.ClickHandler;
import bindingadapters.ViewBindingAdapters;
import mapper.HasPhotoMapper;

import androidx.lifecycle.Transformations;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.obdarel.sosonote.data.source.model.Image;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.domain.model.Emoji;
import com.obdarel.sosonote.presentation.model.EditorTool;
import com.obdarel.sosonote.presentation.view.DayTitleView;
import com.obdarel.sosonote.pro.R;

/**
 * Binds MainViewModel and MainFragment.NoOpListener to the calendar editor views. Each observed
 * value owns one bit of mDirtyFlags: selectedDay 0x1, noteWithStyle 0x2, weekMode 0x4,
 * loading 0x8, activeTool 0x10, calendarTitle 0x20, theme 0x40, keyboardVisible 0x80 and isScrolledPastCalendar
 * 0x100. setListener sets 0x200, setViewModel sets 0x400 and invalidateAll sets 0x800.
 */
public final class CalendarEditorBinding extends EditorBinding implements ClickHandler.ClickListener {
    /**
     * Views that carry no binding expressions but are still needed as fields: their resource ids
     * map them to slots 8 to 11 of the bindings array, after the eight tagged views in slots 0 to
     * 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.topLayout, 9);
        sViewsWithIds.put(R.id.calendarView, 10);
        sViewsWithIds.put(R.id.photoRecyclerView, 11);
    }
    /**
     * Taken from slot 7 and shown or hidden from the loading value.
     */
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    public CalendarEditorBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an array of 12 slots, indices 0 to 11, from the view tags and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private CalendarEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to EditorBinding in its parameter order, not in slot order: slot 10 comes first
        // and slot 1 (the web view) comes last.
        super(bindingComponent, root, (com.obdarel.calendar.CalendarLayout) bindings[10]
            , (com.obdarel.sosonote.presentation.view.DayTitleView) bindings[6]
            , (com.obdarel.sosonote.presentation.view.tool.EditorToolLayout) bindings[2]
            , (com.obdarel.sosonote.presentation.view.MonthTitleView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.obdarel.sosonote.presentation.view.editor.SoSoWebView) bindings[1]
            );
        // Tags on the bound views are cleared once the views are held in fields.
        this.dayTitleView.setTag(null);
        this.toolLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.monthTitleView.setTag(null);
        this.woodBgImageView.setTag(null);
        this.woodForegroundImageView.setTag(null);
        this.webView.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be found again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 are the cases in onClick. In the 0x800 pass of executeBindings, mCallback1
        // goes to woodForegroundImageView and mCallback2 goes to woodBgImageView.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        // Called last, after both callbacks are assigned, so the first scheduled pass can attach
        // them; it also replaces the all-ones initial value of mDirtyFlags with 0x800.
        invalidateAll();
    }

    /**
     * Resets pending work to the single 0x800 bit. Every mask in executeBindings includes that bit, so the next
     * pass rebuilds everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true while any change is still waiting for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and onChange methods use, so a
        // bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the index given with each observable in executeBindings, from 0 for selectedDay through 8
     * for isScrolledPastCalendar, and it picks the dirty bit to set. Unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedDay((androidx.lifecycle.LiveData<CalendarDay>) object, fieldId);
            case 1 :
                return onChangeViewModelNoteWithStyle((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelWeekMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEditorTool((androidx.lifecycle.LiveData<com.obdarel.sosonote.presentation.model.EditorTool>) object, fieldId);
            case 5 :
                return onChangeViewModelCalendarTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTheme((androidx.lifecycle.LiveData<com.obdarel.sosonote.data.source.model.ThemeResource>) object, fieldId);
            case 7 :
                return onChangeViewModelKeyboardVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsScrolledPastCalendar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange method has this shape: fieldId 0 means the observed LiveData changed, so its
     * bit is ORed into mDirtyFlags under the lock and true is returned; any other fieldId leaves
     * the flags alone and returns false.
     */
    private boolean onChangeViewModelSelectedDay(androidx.lifecycle.LiveData<CalendarDay> ViewModelSelectedDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteWithStyle(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoteWithStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelWeekMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditorTool(androidx.lifecycle.LiveData<com.obdarel.sosonote.presentation.model.EditorTool> ViewModelEditorTool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelCalendarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTheme(androidx.lifecycle.LiveData<com.obdarel.sosonote.data.source.model.ThemeResource> ViewModelTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyboardVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelKeyboardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsScrolledPastCalendar(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsScrolledPastCalendar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // pass runs sets fresh bits, and a later pass handles it, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so every block in this pass uses the same
        // instance, even if setViewModel runs meanwhile.
        MainViewModel viewModel = this.viewModel;
        CalendarDay selectedDay = null;
        Emoji viewModelFindEmojiSelectedDayGet = null;
        boolean noteWithStyleHasPhotoGet = false;
        boolean notWeekMode = false;
        boolean loadingGet = false;
        EditorTool editorToolGet = null;
        java.lang.String calendarTitleGet = null;
        boolean hasCalendarTitle = false;
        ThemeResource themeGet = null;
        boolean hasTheme = false;
        java.lang.String themeImagesSetting = null;
        java.lang.String themeImagesTheme = null;
        boolean keyboardVisible = false;
        boolean scrolledPastCalendar = false;

        // 0xdff is every bit except the listener's 0x200, so a pass started only by setListener
        // reads no values.
        if ((dirtyFlags & 0xdffL) != 0) {
            // Each block mask is one value bit plus 0x400 and 0x800, for example 0xc01 = 0x800 |
            // 0x400 | 0x1. A new view model or a full invalidate re-reads every value, while a
            // single LiveData change re-reads only its own.
            if ((dirtyFlags & 0xc01L) != 0) {
                    // read viewModel.selectedDay
                    androidx.lifecycle.LiveData<CalendarDay> viewModelSelectedDay = (viewModel != null) ? viewModel.selectedDay : null;
                    // Index 0 here is the localFieldId that onFieldChange later receives for this
                    // LiveData, which ties its changes to bit 0x1.
                    updateLiveDataRegistration(0, viewModelSelectedDay);
                    // read viewModel.selectedDay.getValue()
                    selectedDay = (viewModelSelectedDay != null) ? viewModelSelectedDay.getValue() : null;
                // findEmoji runs whenever a view model is present, even when selectedDay is null.
                if(viewModel != null) {
                    // read viewModel.findEmoji(selectedDay)
                    viewModelFindEmojiSelectedDayGet = viewModel.findEmoji(selectedDay);
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    // map viewModel.noteWithStyle to whether it has a photo
                    androidx.lifecycle.LiveData<java.lang.Boolean> noteWithStyleHasPhoto = (viewModel != null) ? Transformations.map(viewModel.noteWithStyle, new HasPhotoMapper()) : null;
                    updateLiveDataRegistration(1, noteWithStyleHasPhoto);
                // safeUnbox turns a missing value into false, so the web view is told there is no
                // photo until the mapped value is non-null.
                noteWithStyleHasPhotoGet = ViewDataBinding.safeUnbox(noteWithStyleHasPhoto != null ? (java.lang.Boolean) noteWithStyleHasPhoto.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    // read viewModel.weekMode
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWeekMode = (viewModel != null) ? viewModel.weekMode : null;
                    updateLiveDataRegistration(2, viewModelWeekMode);
                    // negation of viewModel.weekMode.getValue()
                    notWeekMode = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelWeekMode != null ? viewModelWeekMode.getValue() : null));
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    // read viewModel.loading
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = (viewModel != null) ? viewModel.loading : null;
                    updateLiveDataRegistration(3, viewModelLoading);
                loadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    // read viewModel.activeTool
                    androidx.lifecycle.LiveData<EditorTool> viewModelEditorTool = (viewModel != null) ? viewModel.activeTool : null;
                    updateLiveDataRegistration(4, viewModelEditorTool);
                    // read viewModel.activeTool.getValue()
                    editorToolGet = (viewModelEditorTool != null) ? viewModelEditorTool.getValue() : null;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read viewModel.calendarTitle
                    androidx.lifecycle.LiveData<java.lang.String> viewModelCalendarTitle = (viewModel != null) ? viewModel.calendarTitle : null;
                    updateLiveDataRegistration(5, viewModelCalendarTitle);
                    // read viewModel.calendarTitle.getValue()
                    calendarTitleGet = (viewModelCalendarTitle != null) ? viewModelCalendarTitle.getValue() : null;
                // A null title gives false here, and that false is passed to setVisible for
                // monthTitleView below.
                hasCalendarTitle = calendarTitleGet != null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    // read viewModel.theme
                    androidx.lifecycle.LiveData<ThemeResource> viewModel_theme = (viewModel != null) ? viewModel.theme : null;
                    updateLiveDataRegistration(6, viewModel_theme);
                    // read viewModel.theme.getValue()
                    themeGet = (viewModel_theme != null) ? viewModel_theme.getValue() : null;

                // Each link from theme to images to path is null-checked, so a missing theme or
                // image set leaves both paths null for loadImage.
                Image themeImages = null;
                if(themeGet != null) {
                    // read viewModel.theme.getValue().getImages()
                    themeImages = themeGet.getImages();
                }
                hasTheme = themeGet != null;

                if(themeImages != null) {
                    themeImagesSetting = themeImages.getSetting();
                    themeImagesTheme = themeImages.getTheme();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    // read viewModel.keyboardVisible
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelKeyboardVisible = (viewModel != null) ? viewModel.keyboardVisible : null;
                    updateLiveDataRegistration(7, viewModelKeyboardVisible);
                keyboardVisible = ViewDataBinding.safeUnbox(viewModelKeyboardVisible != null ? viewModelKeyboardVisible.getValue() : null);
            }
            // A null LiveData or value unboxes to false, which counts as not scrolled past and can
            // start the hide animation.
            if ((dirtyFlags & 0xd00L) != 0) {
                    // read viewModel.isScrolledPastCalendar
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsScrolledPastCalendar = (viewModel != null) ? viewModel.isScrolledPastCalendar : null;
                    updateLiveDataRegistration(8, viewModelIsScrolledPastCalendar);
                scrolledPastCalendar = ViewDataBinding.safeUnbox(viewModelIsScrolledPastCalendar != null ? viewModelIsScrolledPastCalendar.getValue() : null);
            }
        }
        // The day and its emoji are pushed together; the emoji stays null when no view model is
        // set.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.dayTitleView.setCalendarDay(selectedDay);
            this.dayTitleView.setEmoji(viewModelFindEmojiSelectedDayGet);
        }
        // Animates only when the current visibility and isScrolledPastCalendar disagree. If they already
        // match, no animation is started.
        if ((dirtyFlags & 0xd00L) != 0) {
            // slide the day title in or out
            DayTitleView view = this.dayTitleView;
            // Visibility is read from the view itself at bind time rather than stored in the
            // binding.
            boolean isVisible = (view.getVisibility() == android.view.View.VISIBLE);
            ViewPropertyAnimator propertyAnimator = null;
            if (!isVisible && scrolledPastCalendar) {
                // Showing slides the view to translationY 0 over 200 ms and runs
                // ShowDayTitleRunnable as the animation starts.
                float translateY = 0.0F;
                long duration = 200L;
                ShowDayTitleRunnable showListener = new ShowDayTitleRunnable(view);
                propertyAnimator = view.animate()
                        .translationY(translateY)
                        .setDuration(duration)
                        .withStartAction(showListener);
                // withLayer uses a hardware layer for the length of the animation.
                propertyAnimator.withLayer();
            } else if (isVisible && !scrolledPastCalendar) {
                // Hiding slides the view up by its own height, for example to -120 for a 120-pixel
                // view, over 200 ms, and runs HideDayTitleRunnable only when the animation ends.
                float translateY = -(float) view.getHeight();
                long duration = 200L;
                HideDayTitleRunnable hideListener = new HideDayTitleRunnable(view);
                propertyAnimator = view.animate()
                        .translationY(translateY)
                        .setDuration(duration)
                        .withEndAction(hideListener);
                propertyAnimator.withLayer();
            }
        }
        // The theme is passed as is to the day title, tool layout and month title; a null theme
        // also gives false for rootLayout and null paths for both wood images.
        if ((dirtyFlags & 0xc40L) != 0) {
            this.dayTitleView.setTheme(themeGet);
            this.toolLayout.setTheme(themeGet);
            ViewBindingAdapters.setVisible(this.rootLayout, hasTheme);
            this.monthTitleView.setTheme(themeGet);
            ViewBindingAdapters.loadImage(this.woodBgImageView, themeImagesSetting, null, null, false, false);
            ViewBindingAdapters.loadImage(this.woodForegroundImageView, themeImagesTheme, null, null, false, false);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // A null tool is passed through unchanged when there is no view model or value.
            this.toolLayout.setEditorTool(editorToolGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // toolLayout is passed true only while keyboardVisible is true; a null value unboxes
            // to false.
            ViewBindingAdapters.setVisible(this.toolLayout, keyboardVisible);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The progress bar follows loading; a null value unboxes to false.
            ViewBindingAdapters.setVisible(this.progressBar, loadingGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.monthTitleView.setTitle(calendarTitleGet);
            ViewBindingAdapters.setVisible(this.monthTitleView, hasCalendarTitle);
        }
        // Click handlers are attached only in a pass carrying 0x800, which means after invalidateAll and not
        // on every value change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.woodBgImageView.setOnClickListener(this.mCallback2);
            this.woodForegroundImageView.setOnClickListener(this.mCallback1);
        }
        // Both wood images share the negated weekMode value.
        if ((dirtyFlags & 0xc04L) != 0) {
            ViewBindingAdapters.setHidden(this.woodBgImageView, notWeekMode, 0L);
            ViewBindingAdapters.setHidden(this.woodForegroundImageView, notWeekMode, 0L);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.webView.setHasPhoto(noteWithStyleHasPhotoGet);
        }
    }
    @Override
    public final void onClick(int sourceId) {
        // Source ids come from the ClickHandler constructors: 1 reaches the view model and 2
        // reaches the listener; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MainViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The field is read once into a local, and a null check makes the click a no-op
                // until a view model has been set.
                if (viewModelJavaLangObjectNull) {
                    viewModel.setThemeOnToday();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MainFragment.NoOpListener listener = this.listener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                // Same null check for the listener: a click before setListener does nothing.
                if (listenerJavaLangObjectNull) {
                    listener.gotoThemeSettings();
                }
                break;
            }
        }
    }
    /**
     * The listener is read only at click time, so 0x200 triggers no view updates in executeBindings. A new
     * listener takes effect on the next click.
     */
    @Override
    public final void setListener(@androidx.annotation.Nullable MainFragment.NoOpListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Property id 5 is announced to observers of this binding, then requestRebind schedules a
        // pass that reads nothing when only 0x200 is set.
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public final void setViewModel(@androidx.annotation.Nullable MainViewModel viewModel) {
        // Setting 0x400 makes every value block run on the next pass, which moves all nine
        // LiveData registrations to the new model. A null model leaves each value null or false.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }
    // click callbacks
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
