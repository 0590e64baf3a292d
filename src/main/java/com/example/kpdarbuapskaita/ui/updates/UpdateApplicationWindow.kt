/*
 * Shows a full-screen update screen that compares the current and new version codes passed in the
 * launching Intent, then downloads and installs a new APK when the button is pressed. The download
 * runs in a coroutine launched from the activity, reports progress as a percentage into the status
 * text, and on success hands the file to AppUpdateUseCase for installing. The system bars are
 * hidden again at start, at resume and on every focus change. The back key is ignored, so this
 * screen can only be left through the install or by the system.
 */
package com.example.kpdarbuapskaita.ui.updates

import android.Manifest
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.databinding.UpdateApplicationWindowBinding
import com.example.kpdarbuapskaita.internals.ActivityHelper
import com.example.kpdarbuapskaita.ui.base.ScopedActivity
import com.example.kpdarbuapskaita.update.AppUpdateUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class UpdateApplicationWindow: ScopedActivity(), DIAware {

    override val di: DI by closestDI()
    /**
     * Resolved lazily through Kodein from the closest DI container, so it is first read when the
     * button is pressed.
     */
    private val appUpdateUseCase: AppUpdateUseCase by instance()
    lateinit var binding: UpdateApplicationWindowBinding

    companion object{
        /**
         * Intent extra keys that the launching code must use for the two version codes and the
         * download link.
         */
        const val NEW_VERSION_KEY = "NewFileVersion"
        const val CURRENT_VERSION_KEY = "CurrentVersion"
        const val URL_KEY = "NewFileLink"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        ActivityHelper.hideNavigationAndStatusBar(this)
        binding = UpdateApplicationWindowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing version extra falls back to 0, which is then shown as the version number.
        val newVersionCode = intent.getIntExtra(NEW_VERSION_KEY, 0)
        val currentVersionCode = intent.getIntExtra(CURRENT_VERSION_KEY, 0)
        // Throws if the launching Intent carries no download link, so the screen cannot open
        // without one.
        val downloadUrl = intent.getStringExtra(URL_KEY)!!

        val textView1 = findViewById<TextView>(R.id.textView1)
        textView1.typeface = ResourcesCompat.getFont(this, R.font.raleway_bold)

        val tvCurrentVersion = findViewById<TextView>(R.id.tv_CurrentVersion)
        tvCurrentVersion.typeface = ResourcesCompat.getFont(this, R.font.raleway_bold)
        tvCurrentVersion.text = "Dabartinė versija: $currentVersionCode"

        val tvNewVersion = findViewById<TextView>(R.id.tv_NewVersion)
        tvNewVersion.typeface = ResourcesCompat.getFont(this, R.font.raleway_bold)
        tvNewVersion.text = "Naujausia versija: $newVersionCode"

        val tvStatus = findViewById<TextView>(R.id.tv_Status)
        tvStatus.typeface = ResourcesCompat.getFont(this, R.font.raleway_bold)
        tvStatus.text = ""

        binding.button1.typeface = ResourcesCompat.getFont(this, R.font.raleway_bold)

        binding.button1.setOnClickListener {
            buttonClick(downloadUrl)
        }
    }

    private fun buttonClick(newFileLink: String){
        binding.tvStatus.text = "Atsisiunčiamas failas..."
        // Disabled while the download runs so repeated taps cannot start a second download.
        binding.button1.isEnabled = false

        launch {
            // download progress is reported off the main thread, so UI updates are posted to Main
            val progressCallback: (Int) -> Unit = { progress ->
                this.launch(Dispatchers.Main) {
                    binding.tvStatus.text = "Atsisiunčiamas failas... $progress%"
                }
            }

            // The Result carries the downloaded file on success or the exception on failure, and
            // exactly one of the two branches below runs.
            appUpdateUseCase.downloadApkFile(newFileLink, progressCallback)
                .onSuccess {
                    binding.button1.isEnabled = true
                    binding.tvStatus.text = "Išskleidžiamas failas..."

                    // Re-enabling the button first lets the user start again if the install step
                    // does not open.
                    appUpdateUseCase.installApk(it)

                }
                .onFailure {
                    binding.button1.isEnabled = true
                    // Appends the failure's text to the message so the cause is visible on screen.
                    binding.tvStatus.text = "Nepavyko atsisiųsti atnaujinimo failo. Patikrinkite ryšį ir pabandykite dar kartą. $it"
                }
        }

    }

    override fun onResume() {
        // The hiding flags are ORed onto the current ones, so any flags already set stay on.
        val uiOptions = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = uiOptions or View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val uiOptions = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = uiOptions or View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false for these keys skips the default handling in super, so the keys do
        // nothing here.
        if(keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK){
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    override fun onStart() {
        val uiOptions = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = uiOptions or View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        super.onStart()

        // Asks for the install permissions each time the screen starts, using the request code
        // from UpdateApplicationWindowKt.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.INSTALL_PACKAGES, Manifest.permission.REQUEST_INSTALL_PACKAGES),
            PERMISSIONS_REQUEST_CODE2)
    }
}
