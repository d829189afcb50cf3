package themestore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ThemeSelectBinding
import app.viewmodel.ThemeViewModel
import com.obdarel.sosonote.domain.model.SimpleTheme
import com.obdarel.sosonote.pro.R
import livedata.observeNonNull
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * One theme of the store: its thumbnail, with the clip overlay while it is the chosen theme. A tap
 * on the thumbnail picks it through the host's Listener.
 */
class ThemePageFragment : Fragment() {

    interface Listener {
        fun onThemeSelected(theme: SimpleTheme)
    }

    companion object {
        private const val KEY_THEME = "theme"
        private const val KEY_SELECTED_NAME = "selected_name"

        fun newInstance(theme: SimpleTheme, selectedName: String?) = ThemePageFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_THEME, theme)
                putString(KEY_SELECTED_NAME, selectedName)
            }
        }
    }

    private val viewModel: ThemeViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val theme = requireArguments().getParcelable<SimpleTheme>(KEY_THEME)!!
        val binding = DataBindingUtil.inflate<ThemeSelectBinding>(inflater, R.layout.fragment_theme_slide, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setTheme(theme)
        binding.setViewModel(viewModel)
        binding.setSelected(theme.name == requireArguments().getString(KEY_SELECTED_NAME))
        binding.thumbnailImageView.setOnClickListener { (requireActivity() as Listener).onThemeSelected(theme) }
        // A picked theme becomes the chosen one on every page.
        viewModel.themeIcon.observeNonNull(viewLifecycleOwner) { name -> binding.setSelected(theme.name == name) }
        return binding.root
    }
}
