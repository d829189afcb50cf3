/*
 * Drives PasswordActivity for each PasswordType through its keypad's touch listener. The stored
 * password is read and written through the SharedPreferences bound in Koin under prefs_app. start
 * builds the intent with PasswordIntentBuilder and the default theme, and type taps keys and then
 * advances the main looper. setUp sets the content url and deletes default.realm, and tearDown
 * stops Koin. The tests cover registering by entering a code twice, a wrong and then a right code
 * when verifying, removing the password, the delete key, and the password prompt shown when the
 * activity comes back after being stopped.
 */
package com.obdarel.sosonote.presentation.view.password

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.MotionEvent
import com.obdarel.sosonote.SoSoNoteApplication
import com.obdarel.sosonote.data.source.model.DefaultValueKt
import com.obdarel.sosonote.presentation.model.PasswordType
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passwordintent.PasswordIntentBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class)
class PasswordActivityTest {

    @Before
    fun setUp() {
        System.setProperty("sosonote.content.url", "http://127.0.0.1:9/")
        File(RuntimeEnvironment.getApplication().filesDir, "default.realm").delete()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The named qualifier picks that particular SharedPreferences binding out of Koin.
     */
    private fun prefs(): SharedPreferences = GlobalContext.get().get(named("prefs_app"))

    private fun start(type: PasswordType): PasswordActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PasswordActivity::class.java)
        PasswordIntentBuilder(DefaultValueKt.getDefaultThemeResource(), type).invoke(intent)
        return Robolectric.buildActivity(PasswordActivity::class.java, intent).setup().get()
    }

    /**
     * Takes the first PasswordFragment among the activity's fragments and throws if there is none.
     */
    private fun fragment(activity: PasswordActivity) =
        activity.supportFragmentManager.fragments.first { it is PasswordFragment } as PasswordFragment

    /** Taps the keys through their touch listener: digits 0..9 are key2..key11, -1 is the delete key. */
    private fun type(activity: PasswordActivity, vararg keys: Int) {
        // Digit d maps to byDigit[d], so 0 is key2 and 9 is key11. Any negative value selects
        // key1, the delete key.
        val keypad = fragment(activity).binding.digitsView.binding
        val byDigit = listOf(keypad.key2, keypad.key3, keypad.key4, keypad.key5, keypad.key6,
            keypad.key7, keypad.key8, keypad.key9, keypad.key10, keypad.key11)
        for (key in keys) {
            val view = if (key < 0) keypad.key1 else byDigit[key]
            // Only ACTION_UP is sent, at time 0 and position 0,0, and the keypad's touch listener
            // handles it as a key press.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        // Advancing the looper by 200 ms also runs work posted with a delay of up to 200 ms after
        // the taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun registerTwiceStoresThePassword() {
        val activity = start(PasswordType.REGISTER)
        type(activity, 1, 2, 3, 4)
        // The first four-digit entry only records the code; the activity stays open and waits for
        // the same code again.
        assertFalse(activity.isFinishing)
        type(activity, 1, 2, 3, 4)
        // The password is stored as the string of the digits typed, here "1234".
        assertEquals("1234", prefs().getString("key_password", null))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun verifyStaysOnAWrongPasswordAndReturnsOkOnTheRightOne() {
        prefs().edit().putString("key_password", "1234").commit()
        val activity = start(PasswordType.VERIFY)
        type(activity, 4, 3, 2, 1)
        assertFalse(activity.isFinishing)
        // After a wrong code, the number pad's entered digits are cleared, so the next entry
        // starts empty.
        assertEquals(emptyList<Int>(), fragment(activity).binding.numberPad.passwords)
        type(activity, 1, 2, 3, 4)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun removeClearsThePassword() {
        prefs().edit().putString("key_password", "1234").commit()
        val activity = start(PasswordType.REMOVE)
        type(activity, 1, 2, 3, 4)
        // Removing the password deletes the key, so the default of null comes back.
        assertNull(prefs().getString("key_password", null))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun deleteKeyRemovesTheLastDigit() {
        val activity = start(PasswordType.REGISTER)
        type(activity, 5, 6, -1)
        // Typing 5 and 6 and then delete leaves [5] both in the digits view and in the number pad.
        assertEquals(listOf(5), fragment(activity).binding.digitsView.digits)
        assertEquals(listOf(5), fragment(activity).binding.numberPad.passwords)
    }

    @Test
    fun comingBackAfterLeavingAsksForThePassword() {
        prefs().edit().putString("key_password", "1234").commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), PasswordActivity::class.java)
        PasswordIntentBuilder(DefaultValueKt.getDefaultThemeResource(), PasswordType.REGISTER).invoke(intent)
        val controller = Robolectric.buildActivity(PasswordActivity::class.java, intent).setup()
        // A stored password doesn't trigger a prompt on the first start.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        // Running the lifecycle from pause through resume stands in for leaving the app and coming
        // back.
        controller.pause().stop().restart().start().resume()
        val started = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(3002, started.requestCode)
        // The prompt is started for a result, with VERIFY as its password type extra.
        assertEquals(PasswordType.VERIFY, started.intent.getSerializableExtra("password_type"))
    }
}
