/*
 * Empty Fragment subclass that other fragments can extend as a shared base.
 */
package app.editor.main;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
