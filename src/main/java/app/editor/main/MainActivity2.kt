/*
 * The ServerEngineHolder is state shared with the server. onCreate fills in its DriveManager and
 * the started engine, ServerModule receives the same holder, and onDestroy stops and clears the
 * engine. The activity also binds MainViewModel starting at today's date. On first creation it
 * adds MainFragment and, when required, asks for the password.
 */
package app.editor.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import app.binding.ViewModelBindingBase
import app.drive.DriveManager
import app.drive.NettyConfigurator
import app.drive.ServerEngineHolder
import app.drive.ServerModule
import app.viewmodel.MainViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.pro.R
import io.ktor.server.engine.EngineAPI
import io.ktor.server.engine.embeddedServer
import io.ktor.server.engine.stop
import io.ktor.server.netty.Netty
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.util.KtorExperimentalAPI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the main fragment and runs the local resource server while alive.
 */
@EngineAPI
@KtorExperimentalAPI
open class MainActivity2 : PasswordGuardActivity() {

    private val viewModel: MainViewModel by viewModel()

    private val binding: ViewModelBindingBase by viewBinding()

    private val server = ServerEngineHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawableResource(R.drawable.main_background)
        // The drive manager is set before the server starts, so requests never see it missing
        // while this activity is alive.
        server.driveManager = DriveManager(this)
        server.engine = embeddedServer(
            Netty,
            5050,
            host = "127.0.0.1",
            configure = NettyConfigurator.INSTANCE as NettyApplicationEngine.Configuration.() -> Unit,
            module = ServerModule(this, server)
        ).start()

        viewModel.selectedDay.value = CalendarDay.today()
        viewModel.updateCalendarTitle(null)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // On recreation the fragment manager restores MainFragment, so the replace and the
        // password check are skipped, though the server above is still started.
        if (savedInstanceState != null) return

        supportFragmentManager.commit(false) {
            replace(R.id.fragment_container, MainFragment())
        }

        if (passwordViewModel.isAuthenticationRequired()) {
            // The selected day's state starts loading before the password screen is launched.
            viewModel.selectedDate()?.let { viewModel.viewModelScope.launch { viewModel.loadDayState(it) } }
            launchPasswordCheck()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3002 && resultCode == RESULT_OK) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            if (currentFragment is MainFragment) {
                // The editor page is reloaded only when the web view is not already showing.
                if (currentFragment.binding.webView.visibility != View.VISIBLE) {
                    currentFragment.loadEditorPage()
                }
            }
        }
    }

    override fun onDestroy() {
        // Stopping allows a 1-second grace period and waits at most 5 seconds overall; the
        // reference is then dropped.
        server.engine?.stop(1, 5, TimeUnit.SECONDS)
        server.engine = null
        super.onDestroy()
    }

    override fun getCurrentTheme(): ThemeResource = viewModel.currentThemeResource()
}
