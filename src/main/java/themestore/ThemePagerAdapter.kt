package themestore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obdarel.sosonote.domain.model.SimpleTheme

/**
 * One page per theme of the store; selectedName is the theme shown as chosen when the store opens.
 */
class ThemePagerAdapter(
    fragmentManager: FragmentManager,
    private val themes: List<SimpleTheme>,
    private val selectedName: String?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = themes.size

    override fun getItem(position: Int): Fragment = ThemePageFragment.newInstance(themes[position], selectedName)
}
