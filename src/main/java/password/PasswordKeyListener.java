package password;

import android.view.View;

import com.obdarel.sosonote.presentation.view.password.KeyView;
import com.obdarel.sosonote.presentation.view.password.PasswordDigitsView;

import java.util.ArrayList;

/**
 * The password keypad's key listener: a digit key adds its digit, the key without a digit (delete)
 * removes the last one; either way the digits so far go to the view's passwordDigits listener.
 */
public final class PasswordKeyListener implements KeyView.KeyClickListener {

    private final PasswordDigitsView digitsView;

    public PasswordKeyListener(PasswordDigitsView digitsView) {
        this.digitsView = digitsView;
    }

    @Override
    public void onKeyPressed(View view, int digit) {
        digitsView.digits.add(digit);
        report();
    }

    @Override
    public void onKeyReleased(View view) {
        if (!digitsView.digits.isEmpty()) {
            digitsView.digits.remove(digitsView.digits.size() - 1);
        }
        report();
    }

    private void report() {
        if (digitsView.passwordDigitsListener != null) {
            digitsView.passwordDigitsListener.invoke(new ArrayList<Integer>(digitsView.getDigits()));
        }
    }
}
