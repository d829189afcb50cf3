/*
 * Drives the password keypad: the digits view reports each change to onDigits, which mirrors it
 * into the shared view model and acts once four digits are in. The entry is joined into a string
 * and the keypad is cleared, then the password type read from the arguments picks the path.
 * REGISTER keeps the first entry in firstEntry and compares the second against it, while VERIFY
 * and REMOVE compare against the view model's stored password. Results go to the hosting activity,
 * which must implement Listener or the cast throws; any mismatch runs startOver, which resets
 * firstEntry, the subtitle and the shown digits.
 */
package com.obdarel.sosonote.presentation.view.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.PasswordFragmentBinding
import app.binding.PasswordBindingImpl
import app.viewmodel.PasswordViewModel
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.presentation.model.PasswordType
import com.obdarel.sosonote.pro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The password keypad screen. REGISTER asks for four digits twice and hands over the code when both
 * match; VERIFY and REMOVE hand it over (or ask for the reset) when it matches the stored one. A
 * wrong code clears the entry and starts over.
 */
class PasswordFragment : Fragment() {

    interface Listener {
        fun onPasswordVerified(encryptedPassword: String)

        fun onPasswordReset()

        fun getThemeResource(): ThemeResource
    }

    companion object {
        const val PASSWORD_LENGTH = 4

        @JvmStatic
        fun newInstance(type: PasswordType, theme: ThemeResource): PasswordFragment =
            PasswordFragment().apply {
                // The type must be Serializable and the theme Parcelable, because onCreateView
                // reads them back with getSerializable and getParcelable.
                arguments = bundleOf("password_type" to type, "theme" to theme)
            }
    }

    /** The activity's view model, shared with PasswordActivity. */
    private val viewModel: PasswordViewModel by sharedViewModel()

    lateinit var binding: PasswordFragmentBinding

    private lateinit var passwordType: PasswordType

    /** The REGISTER flow's first entry, kept until it is entered once more. */
    private var firstEntry: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        passwordType = requireArguments().getSerializable("password_type") as PasswordType
        binding = PasswordBindingImpl(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.fragment_password, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.setTheme(requireArguments().getParcelable("theme"))
        binding.setViewModel(viewModel)
        binding.digitsView.setPasswordDigits { digits -> onDigits(digits) }
        return binding.root
    }

    private fun onDigits(digits: List<Int>) {
        // A copy is posted, so the shown value stays as it is if the passed list is changed later.
        viewModel.passwords.value = digits.toList()
        // Fewer than four digits only update the display; for example, after three taps three
        // digits are shown and nothing is compared.
        if (digits.size < PASSWORD_LENGTH) {
            return
        }
        val entered = digits.joinToString("")
        // The keypad is cleared before any result, so each four-digit attempt starts from an empty
        // entry whichever path follows.
        binding.digitsView.digits.clear()
        val listener = requireActivity() as Listener
        when (passwordType) {
            PasswordType.REGISTER -> {
                val first = firstEntry
                when {
                    first == null -> {
                        firstEntry = entered
                        // subtitleMode goes false for the confirm step, and startOver sets it back
                        // to true.
                        viewModel.subtitleMode.value = false
                        viewModel.passwords.value = emptyList()
                    }
                    // The confirmed code is handed over as entered; for example, 1234 then 1234
                    // verifies, while 1234 then 4321 starts over.
                    first == entered -> listener.onPasswordVerified(entered)
                    else -> startOver()
                }
            }
            PasswordType.VERIFY ->
                if (entered == viewModel.getPassword()) listener.onPasswordVerified(entered) else startOver()
            PasswordType.REMOVE ->
                if (entered == viewModel.getPassword()) listener.onPasswordReset() else startOver()
        }
    }

    private fun startOver() {
        firstEntry = null
        viewModel.subtitleMode.value = true
        viewModel.passwords.value = emptyList()
    }
}
