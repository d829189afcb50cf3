/*
 * Shows one emoji group as a five-column grid. onCreate reads the group and the preset emoji from
 * the arguments and builds the adapter. The adapter's pick callback writes the emoji into
 * emojiEvent of the parent QuanoDexBottomSheet's view model. onCreateView then gives the grid its
 * layout, its spacing and that adapter.
 */
package quanodex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import util.Dimensions;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.RecyclerViewBinding;
import app.editor.main.EmojiSpacingDecoration;
import app.emoji.EmojiAdapter;

import com.obdarel.sosonote.domain.model.QuanoDexGroup;
import com.obdarel.sosonote.pro.R;

/**
 * One page of the emoji sheet: the emojis of one group in a grid. A picked emoji goes to the sheet's
 * view model as an emoji event.
 */
public final class QuanoDexPageFragment extends Fragment {
    public static final String ARG_GROUP = "quanodex_group";
    public static final String ARG_PRESET_EMOJI = "preset_emoji";
    public static final int SPAN_COUNT = 5;

    public EmojiAdapter emojiAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a group under ARG_GROUP, since its emojis are read at once.
        QuanoDexGroup group = requireArguments().getParcelable(ARG_GROUP);
        // The parent fragment is looked up on each pick, so this fragment must be a child of
        // QuanoDexBottomSheet or the cast fails.
        emojiAdapter = new EmojiAdapter(group.getEmojis(), requireArguments().getParcelable(ARG_PRESET_EMOJI),
                emoji -> ((QuanoDexBottomSheet) requireParentFragment()).getViewModel().emojiEvent.setValue(emoji));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quanodex_list, container, false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), SPAN_COUNT));
        // The decoration gets the same SPAN_COUNT so its 8 dp spacing, converted to pixels, fits
        // the five columns.
        binding.recyclerView.addItemDecoration(new EmojiSpacingDecoration(Dimensions.dpToPx(8), requireContext(), SPAN_COUNT));
        binding.recyclerView.setAdapter(emojiAdapter);
        return binding.getRoot();
    }
}
