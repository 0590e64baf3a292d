/*
 * Shows a form for recording a completed job on the active task and sends it to the server once
 * the road data passes validation. onCreate loads the job cipher list before wiring any buttons;
 * the search dialog then writes the chosen entry into selectedCipher, and the create button reads
 * it. A repeating main-looper task feeds the global coordinates into LocationViewModel every 5 s.
 * It fills the road number and start from the first usable measurement, or the road end while
 * endLocationRequested is set. The hardware back key is disabled, so the two back buttons are the
 * way out.
 */
package com.example.kpdarbuapskaita.ui.jobs.job

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry
import com.example.kpdarbuapskaita.data.network.request.CreateJobPost
import com.example.kpdarbuapskaita.databinding.ActivityNewJobBinding
import com.example.kpdarbuapskaita.internals.ActivityHelper
import com.example.kpdarbuapskaita.internals.Globals
import com.example.kpdarbuapskaita.internals.LogicHelper
import com.example.kpdarbuapskaita.ui.base.ScopedActivity
import com.example.kpdarbuapskaita.ui.viewModels.ClassifiersViewModel
import com.example.kpdarbuapskaita.ui.viewModels.ClassifiersViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.LocationViewModel
import com.example.kpdarbuapskaita.ui.viewModels.LocationViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.NewJobViewModel
import com.example.kpdarbuapskaita.ui.viewModels.NewJobViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class NewJobActivity : ScopedActivity(), DIAware {

    override val di: DI by closestDI()
    /**
     * These factories are resolved from the DI container on first access. That first access
     * happens in onCreate, after the container is reachable.
     */
    private val newJobViewModelFactory: NewJobViewModelFactory by instance()
    private val locationViewModelFactory: LocationViewModelFactory by instance()
    private val classifiersViewModelFactory: ClassifiersViewModelFactory by instance()

    lateinit var newJobViewModel: NewJobViewModel
    lateinit var binding: ActivityNewJobBinding

    private lateinit var locationViewModel: LocationViewModel
    private lateinit var classifiersViewModel: ClassifiersViewModel

    /**
     * Set only by the cipher search dialog. The create button reads its cipher field, not the text
     * shown in editTextJobNumber.
     */
    var selectedCipher: JobCipherEntry? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts at 1.0 and is changed only by the plus and minus buttons, which copy the new value
     * into editTextAmountDone.
     */
    private var jobQuantity = 1.0
    private var ciphers = ArrayList<String>()
    /**
     * Holds the same entries as the cipher lookup, in the same order, and is the list given to the
     * search adapter.
     */
    var ciphersFullList = mutableListOf<JobCipherEntry>()

    /**
     * Once true, later polls no longer overwrite the road number or start, so manual edits made
     * after the first fix survive.
     */
    private var locationAlreadySet = false
    /**
     * While true, polls fill the road end instead of the start. The flag clears after a successful
     * write.
     */
    private var endLocationRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        ActivityHelper.hideNavigationAndStatusBar(this)

        binding = ActivityNewJobBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.newJobTextViewUser.text = Globals.currentUserName
        binding.textViewTaskID.text = "ID ${Globals.activeTaskId}"

        newJobViewModel =
            ViewModelProvider(this, newJobViewModelFactory).get(NewJobViewModel::class.java)

        locationViewModel =
            ViewModelProvider(this, locationViewModelFactory).get(LocationViewModel::class.java)

        classifiersViewModel =
            ViewModelProvider(this, classifiersViewModelFactory).get(ClassifiersViewModel::class.java)

        // runBlocking makes onCreate wait for the cipher lookup, so both lists are filled before
        // any click can open the search dialog. An empty result leaves the lists unchanged.
        runBlocking {

            val currentCiphers = classifiersViewModel.jobCiphers.await()

            if (currentCiphers.isNotEmpty()) {
                ciphers.clear()
                ciphersFullList.clear()

                currentCiphers.forEach {
                    // For example, cipher " 4.1 ", title "Pjovimas" and unit "m" give "4.1
                    // Pjovimas (m)". Only the cipher is trimmed.
                    ciphers.add("${it.cipher.trim()} ${it.title} (${it.unit})")
                    ciphersFullList.add(it)
                }
            }
        }

        binding.editTextJobNumber.setOnClickListener {
            runBlocking {

                val context = this@NewJobActivity
                val dialog = Dialog(context)

                dialog.setContentView(R.layout.dialog_searchable_spinner)
                // These sizes are in pixels, so the dialog covers a different share of the screen
                // on different densities.
                dialog.window?.setLayout(1000, 2000)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()

                val listView = dialog.findViewById<ListView>(R.id.search_list_view)
                val editText = dialog.findViewById<EditText>(R.id.search_edit_text)

                // adapter with all ciphers, filtered as the user types
                val adapter = SearchAdapter(context, android.R.layout.simple_list_item_1, this@NewJobActivity.ciphersFullList)
                listView.adapter = adapter

                editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Each keystroke re-runs the adapter's filter on the whole typed text, so
                        // the list narrows as the query grows.
                        adapter.filter.filter(s)
                    }
                })

                listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                    binding.editTextJobNumber.text = Editable.Factory.getInstance().newEditable(adapter.getItem(position).toString())

                    // The entry is kept whole, so the server later gets its exact cipher rather
                    // than the formatted display string.
                    this@NewJobActivity.selectedCipher = adapter.getItem(position)

                    dialog.dismiss()
                }
            }
        }

        binding.editTextRoadSide.setOnClickListener { showDialog() }

        // backgroundTask is a property initialised during construction, so it already exists here
        // even though it is declared further down. Posting starts the first poll right away.
        handler.post(backgroundTask)

        binding.buttonMinus.setOnClickListener {

            // The check lets the value reach zero but not go below it. For example, 1.0 becomes
            // 0.0, and the next press on 0.0 shows the limit toast instead.
            if (jobQuantity - 1 < 0) {

                Toast.makeText(this@NewJobActivity, "Pasiekta MIN riba.", Toast.LENGTH_LONG).show()
                return@setOnClickListener

            }

            jobQuantity--

            binding.editTextAmountDone.text = Editable.Factory.getInstance().newEditable(jobQuantity.toString())
        }

        binding.buttonPlus.setOnClickListener {

            // There is no upper bound, so repeated presses keep adding 1.0.
            jobQuantity++

            binding.editTextAmountDone.text = Editable.Factory.getInstance().newEditable(jobQuantity.toString())
        }

        binding.newJobBackButton.setOnClickListener {
            finish()
        }

        binding.buttonBackNewJob.setOnClickListener {
            finish()
        }

        // The checks run in field order, and the first empty field shows its toast and stops. Only
        // the first problem is reported per press.
        binding.buttonCreateNewJob.setOnClickListener {

            // checks

            if(binding.editTextRoadNo.text.toString().length == 0) {
                Toast.makeText(this@NewJobActivity, "Įveskite kelio numerį.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if(binding.editTextRoadStart.text.toString().length == 0) {
                Toast.makeText(this@NewJobActivity, "Įveskite kelio pradžią.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if(binding.editTextRoadEnd.text.toString().length == 0) {
                Toast.makeText(this@NewJobActivity, "Įveskite kelio pabaigą.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // The side is checked through its mapped key, so any text other than the six dialog
            // labels counts as no side chosen.
            if(roadSideKey(binding.editTextRoadSide.text.toString()).length == 0) {
                Toast.makeText(this@NewJobActivity, "Pasirinkite kelio pusę.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if(binding.editTextJobNumber.text.toString().length == 0) {
                Toast.makeText(this@NewJobActivity, "Įveskite darbo šifrą.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if(binding.editTextAmountDone.text.toString().length == 0) {
                Toast.makeText(this@NewJobActivity, "Nustatykite altiktą kiekį.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // The network steps run in the activity's coroutine scope, so the click handler
            // returns at once and the activity stays open until the result arrives.
            launch {

                // The typed position is scaled by 1000 before validation. For example, "12.345"
                // becomes 12345.0 and is then passed through LogicHelper.isNullLong.
                val roadStartLong = LogicHelper.isNullLong(LogicHelper.isNullDouble(binding.editTextRoadStart.text.toString()) * 1000)
                val roadEndLong = LogicHelper.isNullLong(LogicHelper.isNullDouble(binding.editTextRoadEnd.text.toString()) * 1000)

                // validate the route for correctness
                val validationResult = newJobViewModel.getValidateRoadLine(this@NewJobActivity,
                    binding.editTextRoadNo.text.toString(), roadStartLong, roadEndLong)

                if(!validationResult.success){
                    Toast.makeText(this@NewJobActivity, validationResult.message, Toast.LENGTH_SHORT).show()
                    // Returning from launch ends the creation here; the activity stays open so
                    // the user can correct the road data.
                    return@launch
                }

                // The job is built from the raw typed values parsed as Double, while validation
                // used the values scaled by 1000. Both come from the same two fields.
                val newJob = newJobViewModel.createJob( CreateJobPost(
                    Globals.activeTaskId!!,
                    binding.editTextRoadNo.text.toString(),
                    binding.editTextRoadStart.text.toString().toDouble(),
                    binding.editTextRoadEnd.text.toString().toDouble(),
                    roadSideKey(binding.editTextRoadSide.text.toString()),
                    selectedCipher!!.cipher,
                    binding.editTextAmountDone.text.toString().toDouble(),
                    binding.editTextCommentNewJob.text.toString()))

                if(!newJob.success) {
                    Toast.makeText(this@NewJobActivity, newJob.message, Toast.LENGTH_SHORT).show()
                    return@launch
                }

                Toast.makeText(this@NewJobActivity, "Darbas sukurtas sėkmingai.", Toast.LENGTH_SHORT).show()

                // The activity closes only after a successful create. Both failure paths above
                // leave the form filled in.
                finish()
            }
        }
    }

    /**
     * Each of the six buttons writes one Lithuanian label into editTextRoadSide and closes the
     * dialog. roadSideKey later maps that label back to a server key.
     */
    private fun showDialog() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_road_select)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val leftLinearButton = dialog.findViewById<Button>(R.id.btnLeftLinear)
        val rightLinearButton = dialog.findViewById<Button>(R.id.btnRightLinear)
        val axisLinearButton = dialog.findViewById<Button>(R.id.btnAxisLinear)
        val bothLinearButton = dialog.findViewById<Button>(R.id.btnBothLinear)
        val leftSideLinearButton = dialog.findViewById<Button>(R.id.btnLeftSideLinear)
        val rightSideLinearButton = dialog.findViewById<Button>(R.id.btnRightSideLinear)

        leftLinearButton.setOnClickListener {

            binding.editTextRoadSide.setText("Kairė")
            dialog.dismiss()

        }

        rightLinearButton.setOnClickListener {

            binding.editTextRoadSide.setText("Dešinė")
            dialog.dismiss()

        }

        axisLinearButton.setOnClickListener {

            binding.editTextRoadSide.setText("Ašyje")
            dialog.dismiss()

        }

        bothLinearButton.setOnClickListener {

            binding.editTextRoadSide.setText("Abi")
            dialog.dismiss()

        }

        leftSideLinearButton.setOnClickListener {

            binding.editTextRoadSide.setText("SK")
            dialog.dismiss()

        }

        rightSideLinearButton.setOnClickListener {

            binding.editTextRoadSide.setText("SD")
            dialog.dismiss()

        }

        // This call comes after setCancelable(false), and enabling outside-touch cancel also makes
        // the dialog cancelable again. A tap outside therefore closes it without changing the
        // side.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Turns a dialog label into the key sent in CreateJobPost. For example, "SK" maps to
     * "left_road_dividing_bar". Anything else maps to "", which the create checks reject.
     */
    fun roadSideKey(title: String)
        = when (title) {
            "Kairė" -> "left"
            "Dešinė" -> "right"
            "Ašyje" -> "axis"
            "Abi" -> "both"
            "SK" -> "left_road_dividing_bar"
            "SD" -> "right_road_dividing_bar"
            else -> ""
        }

    /**
     * Runs once immediately and then reposts itself every 5000 ms on the main looper, so once
     * started it keeps polling until onDestroy removes its callbacks from handler.
     */
    private val backgroundTask = object : Runnable {
        override fun run() {

            // The returned Job is not kept. Each tick starts a new coroutine whether or not the
            // previous one has finished.
            doJob()

            handler.postDelayed(this, 5000)
        }
    }

    private fun doJob(): Job {
        // The coordinates are read from Globals at the moment each tick runs. Each poll therefore
        // uses whatever position was stored last.
        return this.launch(Dispatchers.Main) {

            val latitude: Double = Globals.currentLatitude
            val longitude: Double = Globals.currentLongitude

            bindLocationData(latitude,longitude)

        }
    }

    // fills the road start from the first valid location, or the road end once it was requested
    private fun bindLocationData(latitude: Double, longitude: Double): Job {
        return this.launch {

            locationViewModel.latitude = latitude
            locationViewModel.longitude = longitude

            // locationListNew takes no arguments, so the latitude and longitude assigned just
            // above are the only inputs this method gives it.
            val cursorLocationList = locationViewModel.locationListNew()

            if(cursorLocationList == null) {

                // The toast appears only while the road start is still empty. After a fix or
                // manual entry, failed polls stay silent instead of toasting every 5 s.
                if(binding.editTextRoadStart.text.toString().trim().length == 0)
                {
                    Toast.makeText(this@NewJobActivity, "Nepavyko nuskaityti kelio numerio. Įveskite ranka.", Toast.LENGTH_SHORT).show()
                }

                return@launch
            }

            if(!cursorLocationList.success) {

                if(binding.editTextRoadStart.text.toString().trim().length == 0)
                {
                    Toast.makeText(this@NewJobActivity, "Nepavyko nuskaityti kelio numerio. Įveskite ranka.", Toast.LENGTH_SHORT).show()
                }

                return@launch
            }

            if(cursorLocationList.data!!.isNotEmpty()) {

                // The start is filled only once, and never while an end position is awaited.
                if(!locationAlreadySet && !endLocationRequested) {

                    // Entries whose roadNumber is "0" are skipped, and the first remaining entry
                    // in list order is used.
                    val firstMeasurement = cursorLocationList.data!!.firstOrNull { it.roadNumber != "0" }

                    if(firstMeasurement == null) {

                        if(binding.editTextRoadNo.text.toString().trim().length == 0)
                        {
                            Toast.makeText(this@NewJobActivity, "Nepavyko nuskaityti kelio numerio. Įveskite ranka.", Toast.LENGTH_SHORT).show()
                        }

                    } else {

                        // The road number and start come from the same measurement, so they always
                        // match each other when auto-filled.
                        binding.editTextRoadNo.text = Editable.Factory.getInstance().newEditable(firstMeasurement.roadNumber)
                        binding.editTextRoadStart.text = Editable.Factory.getInstance().newEditable(firstMeasurement.roadPosition.toString())

                        locationAlreadySet = true

                    }

                }

                // This branch fills only the road end. It then clears the flag, so one request
                // yields one end value.
                if(endLocationRequested) {

                    val firstMeasurement = cursorLocationList.data!!.firstOrNull { it.roadNumber != "0" }

                    if(firstMeasurement == null) {

                        if(binding.editTextRoadNo.text.toString().trim().length == 0)
                        {
                            Toast.makeText(this@NewJobActivity, "Nepavyko nuskaityti kelio numerio. Įveskite ranka.", Toast.LENGTH_SHORT).show()
                        }

                        // Returning here keeps endLocationRequested set, so the next poll tries
                        // again for the end.
                        return@launch
                    }

                    binding.editTextRoadEnd.text = Editable.Factory.getInstance().newEditable(firstMeasurement.roadPosition.toString())
                    endLocationRequested = false

                }

            }
        }
    }

    /**
     * Returning false for the back key without calling super means the default back handling does
     * not run from this path.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * The empty body keeps the system back action from finishing the activity. The two back
     * buttons call finish instead.
     */
    override fun onBackPressed() {
        return
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callbacks stops new polls from being posted. Coroutines already launched by
        // earlier ticks are not touched by this call.
        handler.removeCallbacks(backgroundTask)
    }
}
