/*
 * Feeds a pager with QuanoDexPageFragment pages built from a list of groups and one preset emoji.
 * getCount sizes the pager from the list, and getItem hands each new page its group and the preset
 * emoji only through the fragment's arguments bundle.
 */
package quanodex;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obdarel.sosonote.domain.model.Emoji;
import com.obdarel.sosonote.domain.model.QuanoDexGroup;

import java.util.List;

/**
 * One page per emoji group, in the groups' order; each page marks the preset emoji if it holds it.
 */
public final class QuanoDexPagerAdapter extends FragmentPagerAdapter {
    public final List<QuanoDexGroup> groups;
    public final Emoji presetEmoji;

    public QuanoDexPagerAdapter(List<QuanoDexGroup> groups, Emoji presetEmoji, FragmentManager fragmentManager) {
        // With this behaviour only the page on screen is resumed; pages beside it stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.groups = groups;
        this.presetEmoji = presetEmoji;
    }

    @Override
    public final int getCount() {
        return groups.size();
    }

    @Override
    public final Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        // Position runs from 0 to getCount() - 1, so get stays in bounds while the list is
        // unchanged; every page gets the same presetEmoji.
        arguments.putParcelable(QuanoDexPageFragment.ARG_GROUP, groups.get(position));
        arguments.putParcelable(QuanoDexPageFragment.ARG_PRESET_EMOJI, presetEmoji);
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
        // position, so a restored page keeps its saved arguments.
        QuanoDexPageFragment page = new QuanoDexPageFragment();
        page.setArguments(arguments);
        return page;
    }
}
