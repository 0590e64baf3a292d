/*
 * Runs the login screen. Once storage and location permissions are granted, it builds the view
 * models, wires the login button and starts a main-looper loop that tries to send offline data
 * every 5 seconds. A login asks for auth tokens and stores them in Globals. It then goes through a
 * fixed chain of steps: update check, pending offline data, classifiers, job ciphers, roads and
 * active task. It stops at the first step that fails or redirects, dismissing the progress dialog
 * each time. On success it starts GPS updates, which write accuracy and coordinates into Globals,
 * and opens either the active task or the task list.
 */
package com.example.kpdarbuapskaita.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.widget.Button
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.WorkPreferences
import com.example.kpdarbuapskaita.data.repository.ClassifiersRepository
import com.example.kpdarbuapskaita.databinding.ActivityMainBinding
import com.example.kpdarbuapskaita.internals.ActivityHelper
import com.example.kpdarbuapskaita.internals.Globals.APP_VERSION
import com.example.kpdarbuapskaita.internals.Globals.CURRENT_CONNECTION_TOKEN
import com.example.kpdarbuapskaita.internals.Globals.CURRENT_TOKEN
import com.example.kpdarbuapskaita.internals.Globals.activeTaskId
import com.example.kpdarbuapskaita.internals.Globals.activeTaskStartedAt
import com.example.kpdarbuapskaita.internals.Globals.currentLatitude
import com.example.kpdarbuapskaita.internals.Globals.currentLongitude
import com.example.kpdarbuapskaita.internals.Globals.currentUserName
import com.example.kpdarbuapskaita.internals.Globals.currentUserTabNumber
import com.example.kpdarbuapskaita.internals.Globals.jobWorking
import com.example.kpdarbuapskaita.internals.Globals.textGPSValue
import com.example.kpdarbuapskaita.internals.Globals.textGPSValueDefect
import com.example.kpdarbuapskaita.internals.LogicHelper
import com.example.kpdarbuapskaita.ui.base.ScopedActivity
import com.example.kpdarbuapskaita.ui.tasks.list.TaskListActivity
import com.example.kpdarbuapskaita.ui.tasks.task.TaskActivity
import com.example.kpdarbuapskaita.ui.updates.UpdateApplicationWindow
import com.example.kpdarbuapskaita.ui.viewModels.CurrentUserViewModel
import com.example.kpdarbuapskaita.ui.viewModels.CurrentUserViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.OfflineDataViewModel
import com.example.kpdarbuapskaita.ui.viewModels.OfflineDataViewModelFactory
import com.example.kpdarbuapskaita.update.AppUpdateUseCase

import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Acts as its own LocationListener, so location callbacks update the shared Globals values. Its
 * dependencies come from the closest Kodein DI container and are resolved lazily by the instance()
 * delegates.
 */
class MainActivity : ScopedActivity(), DIAware, LocationListener {
    override val di by closestDI()
    private val currentUserViewModelFactory: CurrentUserViewModelFactory by instance()
    internal val appUpdateUseCase: AppUpdateUseCase by instance()
    private val offlineDataViewModelFactory: OfflineDataViewModelFactory by instance()
    internal val classifiersRepository: ClassifiersRepository by instance()
    internal val workPreferences: WorkPreferences by instance()

    lateinit var binding: ActivityMainBinding

    /**
     * Bound to the main looper, so backgroundTask and the doJob coroutines it starts run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Shown while a login runs. Every exit path of the login coroutine dismisses it and sets it
     * back to null, so each new login creates a fresh dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Null until StartLocationManager first runs. The null check there keeps a second call from
     * registering the listener twice.
     */
    private var locationManager: LocationManager? = null
    /**
     * Request code for the single location request in StartLocationManager.
     * onRequestPermissionsResult only acts on code 1, so a result for this code reaches only the
     * superclass.
     */
    private val locationPermissionCode = 2

    /**
     * Calls doJob and then re-posts itself. Removing it in onDestroy is the only thing that stops
     * the loop.
     */
    private val backgroundTask = object : Runnable {
        override fun run() {
            doJob()
            handler.postDelayed(this, 5000)
        }
    }

    /**
     * Both view models are assigned only in init, so reading them before all permissions are
     * granted would throw UninitializedPropertyAccessException.
     */
    lateinit var currentUserViewModel: CurrentUserViewModel
    lateinit var offlineDataViewModel: OfflineDataViewModel

    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.hideNavigationAndStatusBar(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Check Permission
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            ==
            PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            ==
            PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // All three permissions are already held, so setup runs at once. Otherwise the request
            // with code 1 below makes onRequestPermissionsResult call init later.
            init()
        } else {
            //Permission Request
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), 1
            )
        }
    }

    @SuppressLint("SetTextI18n", "HardwareIds")
    private fun init() {

        currentUserViewModel = ViewModelProvider(this, currentUserViewModelFactory)[CurrentUserViewModel::class.java]
        offlineDataViewModel = ViewModelProvider(this, offlineDataViewModelFactory)[OfflineDataViewModel::class.java]

        binding.textViewVersionNumber.text = APP_VERSION.toString()

        // The last tab number that logged in successfully is saved further down and prefills the
        // field here; a null value leaves the field empty.
        val currentTabNr = workPreferences.getCurrentTabNr()
        binding.editTextTabNr.setText(currentTabNr ?: "")

        binding.buttonLogin.setOnClickListener {
            // Only an empty string is rejected; a field of spaces is sent to getAuthKeyNew as it
            // is.
            if (binding.editTextTabNr.text.toString() == "") {
                Toast.makeText(this, "Įveskite prisijungimo duomenis", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Each click starts a new coroutine. Steps run in order, and each failing check shows
            // a toast, dismisses the dialog and returns, so later steps never run after a failed
            // earlier one.
            launch {
                progressDialog =
                    ProgressDialog.show(this@MainActivity, null, getString(R.string.loading), true)

                val getAuthKeyResponse = currentUserViewModel.getAuthKeyNew(
                    binding.editTextTabNr.text.toString()
                )

                // The tokens are written to Globals before they are checked, so a blank token
                // stays in CURRENT_TOKEN after this attempt returns.
                if (getAuthKeyResponse.success) {
                    CURRENT_TOKEN = getAuthKeyResponse.data?.apiToken ?: ""
                    CURRENT_CONNECTION_TOKEN = getAuthKeyResponse.data?.connectionToken ?: ""
                    // Unlike the two lines above, these reads assert non-null, so a successful
                    // response whose data is null throws here instead of falling back to a default.
                    currentUserTabNumber = getAuthKeyResponse.data!!.tabNumber
                    currentUserName = getAuthKeyResponse.data!!.fullName

                    // Saved before the token check below, so the tab number is remembered even
                    // when the login then fails on a blank token.
                    workPreferences.setCurrentTabNr(currentUserTabNumber.toString())

                    if (CURRENT_TOKEN.isBlank() || CURRENT_CONNECTION_TOKEN.isBlank()) {
                        // Cancels this login coroutine's job. The toast and dismiss that follow
                        // still run because none of them suspend, and the return ends the block.
                        this.cancel()
                        Toast.makeText(
                            this@MainActivity,
                            "Nepavyko prisijungti. Patikrinkite prisijungimo duomenis.",
                            Toast.LENGTH_LONG
                        ).show()
                        progressDialog?.dismiss()
                        progressDialog = null
                        return@launch
                    }

                    // A failed update check is ignored and the login goes on; only a successful
                    // result with a higher version diverts it.
                    val updateAppResult = appUpdateUseCase.checkForAppUpdate()
                    if (updateAppResult.isSuccess) {
                        val updateResponse = updateAppResult.getOrNull()

                        // The running version is APP_VERSION, the same value shown in
                        // textViewVersionNumber and passed as CurrentVersion. A newer update opens
                        // the update window and skips the rest of the login.
                        if (updateResponse != null
                            && updateResponse.version > APP_VERSION
                        ) {
                            // The update window gets the new version, the current version and the
                            // download url. The dialog is dismissed first because the login
                            // returns right after starting it.
                            var intent = Intent(
                                this@MainActivity,
                                UpdateApplicationWindow::class.java
                            )
                            intent.putExtra(UpdateApplicationWindow.NEW_VERSION_KEY, updateResponse.version)
                            intent.putExtra(
                                UpdateApplicationWindow.CURRENT_VERSION_KEY,
                                APP_VERSION
                            )
                            intent.putExtra(UpdateApplicationWindow.URL_KEY, updateResponse.url)

                            progressDialog?.dismiss()
                            progressDialog = null
                            startActivity(intent)

                            return@launch
                        }
                    }

                    // Pending offline records block the login. doJob tries to send them and the
                    // user is asked to retry, so classifiers are never reloaded while unsent work
                    // exists.
                    val offlineDataList = offlineDataViewModel.getOfflineDataList()
                    if (offlineDataList != null && offlineDataList
                            .isNotEmpty()
                    ) {
                        doJob()
                        Toast.makeText(
                            this@MainActivity,
                            "Išsiunčiami darbai. Palaukite 30s ir bandykite dar kartą.",
                            Toast.LENGTH_LONG
                        ).show()
                        progressDialog?.dismiss()
                        progressDialog = null
                        return@launch
                    }

                    // Classifiers, job ciphers and roads are loaded in this order, each only after
                    // the previous one succeeded.
                    val getClassifiersResponse = classifiersRepository.insertClassifiers(this@MainActivity)

                    if (!getClassifiersResponse.success) {
                        Toast.makeText(
                            this@MainActivity,
                            "Nepavyko gauti klasifikatorių. ${getClassifiersResponse.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressDialog?.dismiss()
                        progressDialog = null
                        return@launch
                    }

                    val getJobCiphersResponse = classifiersRepository.insertJobCiphers(this@MainActivity)

                    if (!getJobCiphersResponse.success) {
                        Toast.makeText(
                            this@MainActivity,
                            "Nepavyko gauti darbų šifrų. ${getJobCiphersResponse.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressDialog?.dismiss()
                        progressDialog = null
                        return@launch
                    }

                    val getRoadsResponse = classifiersRepository.insertRoads(this@MainActivity)

                    if (!getRoadsResponse.success) {
                        Toast.makeText(
                            this@MainActivity,
                            "Nepavyko gauti darbų šifrų. ${getRoadsResponse.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressDialog?.dismiss()
                        progressDialog = null
                        return@launch
                    }

                    // getActiveTask supplies the id and start time used below. getOngoingTask is
                    // awaited only as a check that must succeed, and its data is not read here.
                    val taskId = currentUserViewModel.getActiveTask()

                    // Check whether there is an ongoing task
                    val getActiveTaskResponse  = currentUserViewModel.getOngoingTask().await()

                    if (!getActiveTaskResponse .success) {
                        Toast.makeText(
                            this@MainActivity,
                            "Nepavyko patikrinti ar yra aktyvi užduotis. ${getActiveTaskResponse.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressDialog?.dismiss()
                        progressDialog = null
                        return@launch
                    }

                    // No failure branches follow, so the dialog is dismissed once for both the
                    // task path and the list path.
                    progressDialog?.dismiss()
                    progressDialog = null

                    // Globals are reset on null so that a task id from an earlier login in the
                    // same process does not carry over.
                    if(taskId == null) {
                        activeTaskId = null
                        activeTaskStartedAt = null
                    } else {
                        activeTaskId = taskId.id
                        activeTaskStartedAt = taskId.started_at
                    }

                    // For example, an active task with id 7 opens TaskActivity with taskId 7 and
                    // startedFrom "MainActivity", and the task list is skipped.
                    if (activeTaskId != null){
                        val intent = Intent(
                            this@MainActivity,
                            TaskActivity::class.java
                        )
                        intent.putExtra(
                            "taskId", activeTaskId)

                        intent.putExtra(
                            "startedFrom"
                            , "MainActivity")

                        // GPS updates start before either screen opens, on both paths, so Globals
                        // can hold coordinates while later screens are used.
                        StartLocationManager()
                        startActivity(intent)

                        return@launch
                    }

                    StartLocationManager()

                    val intent = Intent(
                        this@MainActivity,
                        TaskListActivity::class.java
                    )

                    startActivity(intent)

                    return@launch
                } else {

                    Toast.makeText(
                        this@MainActivity,
                        getAuthKeyResponse.message,
                        Toast.LENGTH_SHORT
                    ).show()

                    // Only messages containing these case-sensitive substrings clear the stored
                    // and in-memory tokens; any other error message keeps them.
                    if (getAuthKeyResponse.message.contains("credentials") || getAuthKeyResponse.message.contains("Authentication")) {
                        workPreferences.resetTokens()
                        CURRENT_TOKEN = ""
                        CURRENT_CONNECTION_TOKEN = ""
                    }

                    progressDialog?.dismiss()
                    progressDialog = null
                    return@launch
                }
            }
        }
        // This is posted once per init. The runnable re-posts itself every 5000 ms on the main
        // looper, so offline sync is attempted every 5 s until the activity is destroyed.
        handler.post(backgroundTask)
    }

    /**
     * Runs on the main dispatcher and does nothing when jobWorking is true or the device is
     * offline. Both the 5 s loop and the login path call it, so a run in progress is not started
     * twice through this check.
     */
    internal fun doJob() = launch(Dispatchers.Main) {
        if (!jobWorking && LogicHelper.isOnline(this@MainActivity)) offlineDataViewModel.doTheJob(this@MainActivity)
    }

    /**
     * Registers this activity for GPS_PROVIDER updates with at least 5000 ms and 5 m between them.
     * Only the first call does anything, because locationManager is set here.
     */
    internal fun StartLocationManager() {
        if (locationManager == null) {
            locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            // Check if permissions are granted
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request permissions
                runBlocking {
                    ActivityCompat.requestPermissions(
                        this@MainActivity,
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                        locationPermissionCode
                    )
                }
            }

            // Request location updates
            locationManager!!.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                5000,
                5f,
                this
            )
        }
    }

    /**
     * Accuracy is formatted with at most three decimals in the default locale, so 4.56789 m
     * becomes 4.568 and 5.0 becomes 5.
     */
    override fun onLocationChanged(location: Location) {
        // Update GPS value and latitude and longitude in the Globals object
        val gpsValue = DecimalFormat("#.###").format(location.accuracy)
        textGPSValue = gpsValue
        currentLatitude = location.latitude
        currentLongitude = location.longitude

        // Reset the defect value
        textGPSValueDefect = ""
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // Indexes 0..2 follow the order of the three permissions requested with code 1 in
            // onCreate and in the dialog button. An interrupted request delivers an empty
            // grantResults array and is asked again.
            if (grantResults.size == 3
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED
            ) {
                init()
            } else {
                // Without all three grants the user gets a dialog that cannot be cancelled and
                // whose only button asks again. init is not reached until every permission is
                // granted.
                val dialog = Dialog(this)

                //must call before set contentView
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_ok)
                // Clears the default window background so that only the dialog_ok layout is drawn.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val ok = dialog.findViewById<Button>(R.id.dialogOK)

                ok.setOnClickListener {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), 1
                    )
                    dialog.dismiss()
                }

                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        }
    }

    /**
     * Left empty; provider state is followed only through onProviderEnabled and
     * onProviderDisabled.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    /**
     * This text stays in Globals until the next onLocationChanged clears it.
     */
    override fun onProviderEnabled(provider: String) {
        // Show that the location is being detected
        textGPSValueDefect = getString(R.string.detecting_location)
    }

    /**
     * Shows both the message in Globals and a toast. The listener stays registered, so updates
     * arrive again once the provider is enabled.
     */
    override fun onProviderDisabled(provider: String) {
        textGPSValueDefect = getString(R.string.location_disabled_message)
        Toast.makeText(this, "Įjunkite Vietos fiksavimą.", Toast.LENGTH_LONG).show()
    }

    /**
     * Returning false for KEYCODE_BACK skips the default key handling. onBackPressed below is also
     * empty, so the back key does not close the login screen.
     */
    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        // Disable the back button
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) return false
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {}

    /**
     * Stops the 5 s loop and the GPS updates. If StartLocationManager never ran, locationManager
     * is null and no removal is made.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(backgroundTask)
        locationManager?.removeUpdates(this)
    }
}
