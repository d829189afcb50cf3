package quanodex;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import util.Dimensions;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import app.binding.QuanoDexBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.domain.model.QuanoDexGroup;
import com.obdarel.sosonote.domain.model.Emoji;
import com.obdarel.sosonote.presentation.view.quanodex.QuanoDexToolbarLayout;
import com.obdarel.sosonote.pro.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;

import app.editor.main.ToolItemView;
import app.emoji.EmojiAdapter;

import util.LiveDataExtensions;

import app.viewmodel.EmojiSettingsViewModel;

import editor.toolbar.DividerView;

/**
 * Bottom sheet for picking a day emoji from the given emoji groups.
 */
public final class QuanoDexBottomSheet extends BottomSheetDialogFragment {
    /**
     * Page the pager is on before a preset emoji's group is chosen; it matches the one group tab
     * marked selected at build time.
     */
    public static final int INITIAL_INDEX = 0;

    public Function1<? super Emoji, Unit> onEmojiSelected;
    public QuanoDexBinding binding;
    public ThemeResource theme;

    public final Lazy viewModel;

    public QuanoDexPagerAdapter adapter;
    public final ArrayList<EmojiGroupTab> emojiViews;
    public CalendarDay calendarDay;
    public Emoji selectedEmoji;
    public ArrayList<QuanoDexGroup> quanoDexGroups;

    public QuanoDexBottomSheet() {
        super();
        // The view model comes from the activity's ViewModelStore, so it is shared with the
        // activity and outlives this sheet.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(QuanoDexBottomSheet.this, new ActivityViewModelStoreProvider(QuanoDexBottomSheet.this)));
        this.emojiViews = new ArrayList<EmojiGroupTab>();
        setStyle(STYLE_NORMAL, R.style.Theme_SoSoNote_BottomSheet);
    }

    public final QuanoDexBinding getBinding() {
        return binding;
    }

    public final EmojiSettingsViewModel getViewModel() {
        return (EmojiSettingsViewModel) viewModel.getValue();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog d = super.onCreateDialog(savedInstanceState);
        d.setOnShowListener(new SheetShowListener(this));
        return d;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Object it = (arguments != null) ? arguments.getParcelable("theme") : null;
        it = (it instanceof ThemeResource) ? it : null;
        Intrinsics.checkNotNull(it);
        this.theme = (ThemeResource) it;

        arguments = getArguments();
        ArrayList<QuanoDexGroup> groups = (arguments != null)
                ? arguments.getParcelableArrayList("day_emoji_groups") : null;
        Intrinsics.checkNotNull(groups);
        this.quanoDexGroups = groups;

        arguments = getArguments();
        it = (arguments != null) ? arguments.getParcelable("cur_calendar_day") : null;
        it = (it instanceof CalendarDay) ? it : null;
        Intrinsics.checkNotNull(it);
        this.calendarDay = (CalendarDay) it;

        arguments = getArguments();
        it = (arguments != null) ? arguments.getParcelable("preset_emoji") : null;
        // preset_emoji is optional: a missing or non-Emoji value leaves selectedEmoji null and no
        // page is picked for it.
        this.selectedEmoji = (it instanceof Emoji) ? (Emoji) it : null;

        this.binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_select_quanodex_bottom, container, false);

        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().setViewModel(this.getViewModel());

        getBinding().previewLayout.setOnClickListener(new PreviewClickListener(this));

        // Bottom padding from the screen height left over after the pager, toolbar and preview.
        View previewLayout = getBinding().previewLayout;
        Context sheetContext = requireContext();
        // Half the height left after pager, toolbar, preview and a Dimensions.dpToPx(1) term, less
        // Dimensions.dpToPx(38). Taking those terms as 2 and 100 px on a 2000 px screen with a 600 px pager,
        // 150 px toolbar and 200 px preview gives (2000-600-150-200-2)/2 - 100 = 424 px; the cast
        // drops any half pixel before the last subtraction.
        previewLayout.setPadding(0, 0, 0, (int) ((sheetContext.getResources().getDisplayMetrics().heightPixels -
                        this.getResources().getDimensionPixelSize(
                                R.dimen.quanodex_viewpager_height) -
                        this.getResources().getDimensionPixelSize(
                                R.dimen.toolbar_height) -
                        this.getResources().getDimensionPixelSize(
                                R.dimen.quanodex_preview_size) -
                        Dimensions.dpToPx(1)) / 2.0F) - Dimensions.dpToPx(38));

        /*
         * Reports that no emoji was selected and dismisses the QuanoDexBottomSheet.
         */
        Function0<Unit> clearAndDismiss = () -> {
            Function1<? super Emoji, Unit> listener = QuanoDexBottomSheet.this.onEmojiSelected;
            if (listener != null) {
                // A null emoji tells the listener that the day's emoji was cleared.
                listener.invoke(null);
            }
            QuanoDexBottomSheet.this.dismiss();
            return Unit.INSTANCE;
        };
        QuanoDexToolbarLayout tLayout = getBinding().toolbarLayout;

        {
            Context context = tLayout.getContext();
            int margin = Dimensions.dpToPx(16);

            ToolItemView toolItemView = new ToolItemView(context, margin);
            toolItemView.setClickListener(new ToolClickListener(clearAndDismiss));

            // The clear item and divider go into scrollContainer ahead of the group tabs, so child
            // indexes there do not match page numbers; emojiViews holds only the group tabs.
            tLayout.binding.scrollContainer.addView(toolItemView);
        }
        DividerView divider =
            new DividerView(Dimensions.dpToPx(16), tLayout.getContext(), Dimensions.dpToPx(16));

        tLayout.binding.scrollContainer.addView(divider);

        int index = 0;
        for (QuanoDexGroup emojiGroupIt : this.quanoDexGroups) {
            // Copied into a final local so each tab's lambda keeps its own page number.
            final int position = index;
            String url = emojiGroupIt.getGroupEmoji().getUrl();
            String cacheKey = emojiGroupIt.getGroupEmoji().getCacheKey();
            int tabSize = Dimensions.dpToPx(12);
            boolean isFirstGroupTab = position == 0;
            Function0<Unit> currentPageSelected = () -> {
                QuanoDexBottomSheet.this.getBinding().themePager.setCurrentItem(position);
                return Unit.INSTANCE;
            };

            Context tabContext = tLayout.getContext();
            String thumbUrl = tLayout.theme.getImages().getKeypadPicker();
            EmojiGroupTab tab = new EmojiGroupTab(tabContext, url, cacheKey, thumbUrl, 0, tabSize);
            tab.setClickListener(new GroupTabClickListener(tLayout, currentPageSelected, tab));
            // Only the first group tab starts selected, matching the pager's first page.
            tab.setUserSelected(isFirstGroupTab);
            tLayout.binding.scrollContainer.addView(tab);
            // emojiViews must list one tab per group in quanoDexGroups order, since the page
            // listener looks tabs up by page number.
            this.emojiViews.add(tab);
            index++;
        }

        ViewPager pager = this.getBinding().themePager;
        ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int pageNo) {
                // Throws if the pager has more pages than emojiViews has tabs; both come from
                // quanoDexGroups.
                QuanoDexBottomSheet.this.emojiViews.get(pageNo).performClick();
            }
        };
        pager.addOnPageChangeListener(pageListener);

        return this.getBinding().getRoot();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The view model is activity scoped, so these values would otherwise carry into the next
        // sheet.
        super.onDismiss(dialog);

        /*
         * Clear the selection state held by the view model.
         */
        getViewModel().emoji.setValue(null);
        this.getViewModel().themeName.setValue(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A restored sheet is closed right away, although the setup below still runs.
        if (savedInstanceState != null) dismiss();

        /*
         * Creates the pager adapter with the emoji groups and the preset emoji.
         */
        this.adapter = new QuanoDexPagerAdapter(
                this.quanoDexGroups, this.selectedEmoji, getChildFragmentManager());

        /*
         * Sets the adapter for the QuanoDexBottomSheet's ViewPager.
         */
        this.getBinding().themePager.setAdapter(this.adapter);

        /*
         *  Sets the ThemeResource for the QuanoDexBottomSheet's view model.
         */
        getViewModel().themeResource.setValue(this.theme);

        /*
         * When an emoji is picked, mark it on the current page, publish it to the view model
         * and hand it to the listener after a one-second delay.
         */
        LiveDataExtensions.observe(getViewModel().emojiEvent, getViewLifecycleOwner(), emoji -> {
            Object currentPage = QuanoDexBottomSheet.this.adapter.instantiateItem(
                    getBinding().themePager, getBinding().themePager.getCurrentItem());
            // A page that is not a QuanoDexPageFragment only skips the list mark; the pick still
            // reaches the view model and listener.
            QuanoDexPageFragment page = (currentPage instanceof QuanoDexPageFragment)
                    ? (QuanoDexPageFragment) currentPage : null;
            if (page != null) {
                /*
                 * Update the current page's list with the selected Emoji
                 */
                EmojiAdapter emojiAdapter = page.emojiAdapter;
                emojiAdapter.selectedEmoji = emoji;
                emojiAdapter.notifyDataSetChanged();
            }

            /*
             * Set the emoji for the view model.
             */
            getViewModel().emoji.setValue(emoji);

            // Each pick posts its own runnable, so several picks within the second each reach the
            // listener and each call dismiss.
            QuanoDexBottomSheet.this.getBinding()
                    .getRoot().postDelayed(new EmojiSelectRunnable(QuanoDexBottomSheet.this, emoji), 1000L);
            return Unit.INSTANCE;
        });

        /*
         * Selects the appropriate page in the QuanoDexBottomSheet's ViewPager based on
         * the name of the emoji group.
         */
        final Emoji presetEmoji = this.selectedEmoji;
        int page = 0;
        for (QuanoDexGroup group : this.quanoDexGroups) {
            /*
             * If the emoji group name matches the group of the preset emoji, show that page.
             */
            if (Intrinsics.areEqual(group.getName(), presetEmoji != null ? presetEmoji.getGroupName() : null))
                this.getBinding().themePager.setCurrentItem(page);
            // The index runs over every group, so when several names match the preset, the last
            // one wins.
            page++;
        }

        this.getBinding().getRoot().postDelayed(new PostViewCreatedRunnable(this, 0), 500L);

    }
}
