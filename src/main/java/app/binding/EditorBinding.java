/*
 * Abstract data-binding holder for the fragment_main layout. The concrete binding passes each
 * child view to the constructor, which keeps it in a final field that callers can reach directly.
 * A listener and a view model are exposed through abstract setters, so the concrete class decides
 * how a new value reaches the views. The static inflate creates the layout and its binding in one
 * step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdarel.calendar.CalendarLayout;
import com.obdarel.sosonote.presentation.view.DayTitleView;
import com.obdarel.sosonote.presentation.view.MonthTitleView;
import com.obdarel.sosonote.presentation.view.editor.SoSoWebView;
import com.obdarel.sosonote.presentation.view.tool.EditorToolLayout;
import app.editor.main.MainFragment;
import app.viewmodel.MainViewModel;

public abstract class EditorBinding extends ViewDataBinding {

    /**
     * Public and non-final so the concrete binding can store what setListener receives; nothing in
     * this class reads it.
     */
    public MainFragment.NoOpListener listener;

    public MainViewModel viewModel;

    public final CalendarLayout calendarLayout;

    public final ConstraintLayout centerLayout;

    public final DayTitleView dayTitleView;

    public final MonthTitleView monthTitleView;

    public final RecyclerView recyclerView;

    public final EditorToolLayout toolLayout;

    public final SoSoWebView webView;

    public final ImageView woodBgImageView;

    public final ImageView woodForegroundImageView;

    public static final int NONE = 0;

    /**
     * The argument order differs from the field declaration order, so a subclass must pass the
     * views in exactly this sequence.
     */
    public EditorBinding(Object _bindingComponent, View _root, CalendarLayout calendarLayout, DayTitleView dayTitleView, EditorToolLayout toolLayout, MonthTitleView monthTitleView, RecyclerView recyclerView, ImageView woodBgImageView, ImageView woodForegroundImageView, ConstraintLayout centerLayout, SoSoWebView webView
    ) {
        super(9, _root, _bindingComponent);
        this.calendarLayout = calendarLayout;
        this.dayTitleView = dayTitleView;
        this.toolLayout = toolLayout;
        this.monthTitleView = monthTitleView;
        this.recyclerView = recyclerView;
        this.woodBgImageView = woodBgImageView;
        this.woodForegroundImageView = woodForegroundImageView;
        this.centerLayout = centerLayout;
        this.webView = webView;
    }

    public abstract void setListener(MainFragment.NoOpListener listener);

    public abstract void setViewModel(MainViewModel viewModel);

    /**
     * DataBindingUtil inflates fragment_main with root supplying layout parameters, adds it to
     * root only when attachToRoot is true, and returns the binding generated for that layout.
     */
    public static EditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obdarel.sosonote.pro.R.layout.fragment_main, root, attachToRoot);
    }

}
