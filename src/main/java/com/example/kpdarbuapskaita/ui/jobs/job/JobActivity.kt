/*
 * Screen for viewing and completing one job, which arrives as the "job" intent extra. onCreate
 * fills the form from the job, waits for the view model's materials, starts loading photos, and
 * wires up quantity stepping, the done/not-done toggles, camera and gallery input, and navigation.
 * The save button's text doubles as the dirty flag: "Išsaugota" means saved, with the button
 * disabled, and each edit path switches it to "SAUGOTI" and enables it. finishJob builds a
 * FinishJobPost from the toggles, quantity, comment and the materials adapter's rows, and sends it
 * through JobViewModel. Photo lists come back through photosStateFlow into the image grid.
 */
package com.example.kpdarbuapskaita.ui.jobs.job

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.JobEntry
import com.example.kpdarbuapskaita.data.db.entity.JobMaterialEntry
import com.example.kpdarbuapskaita.data.network.request.FinishJobMaterialPost
import com.example.kpdarbuapskaita.data.network.request.FinishJobPost
import com.example.kpdarbuapskaita.databinding.ActivityJobBinding
import com.example.kpdarbuapskaita.internals.ActivityHelper
import com.example.kpdarbuapskaita.internals.Globals
import com.example.kpdarbuapskaita.ui.viewModels.JobViewModel
import com.example.kpdarbuapskaita.ui.viewModels.JobViewModelFactory
import android.content.Intent
import java.io.File
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import android.content.Context

/**
 * Returns filesDir/media, creating it if needed; File joins the child path under the parent even
 * with the leading slash.
 */
fun Context.mediaFilesDir() : File {
    val mediaFilesDir = File(filesDir, "/media")
    if (!mediaFilesDir.exists()) {
        mediaFilesDir.mkdirs()
    }

    return mediaFilesDir
}

class JobActivity :  AppCompatActivity(), DIAware {

    /**
     * Resolved lazily from the nearest Kodein container; the factory is first read in onCreate,
     * when the activity is attached.
     */
    override val di: DI by closestDI()
    private val jobViewModelFactory: JobViewModelFactory by instance()

    internal lateinit var jobViewModel: JobViewModel

    /**
     * The quantity finishJob sends when the job is marked done. It starts as the planned quantity
     * and is updated by the quantity text watcher and the +/- buttons.
     */
    private var jobQuantity: Double? = null
    /**
     * Increment for the +/- buttons, derived in onCreate from the decimals of job_quantity; -1.0
     * only until then.
     */
    var step: Double = -1.0
    /**
     * Digits after the decimal point in job_quantity's text form; its length also sets the
     * rounding precision of the +/- buttons.
     */
    var fractionalPart: String = ""
    /**
     * Tri-state from the two toggles: true for done, false for not done, null when neither is
     * checked.
     */
    private var isJobDone: Boolean? = null

    private lateinit var materialsList: List<JobMaterialEntry>
    private lateinit var adapter: JobMaterialsRWAdapter

    private lateinit var binding: ActivityJobBinding

    internal lateinit var jobItem: JobEntry

    /**
     * Holds the FileProvider URI of the pending camera capture between photoButton and
     * takePhotoLauncher's callback, because TakePicture reports only success.
     */
    private var fileUri: Uri? = null

    /**
     * Result launchers have to be registered before the activity is started, hence the field
     * initializers; an empty selection (cancelled picker) leaves the form unchanged.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { uris ->
        if (uris.isNotEmpty()) {
            binding.buttonSaveJob.isEnabled = true
            binding.buttonSaveJob.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.ColorPrimary
                )
            )
            binding.buttonSaveJob.text = "SAUGOTI"
            jobViewModel.onPhotosSelected(uris)
        }
    }



    /**
     * A successful capture marks the form unsaved and hands the URI to the view model; on failure
     * or cancel, nothing changes and fileUri keeps its value.
     */
    private val takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        val uri = fileUri
        if (success && uri != null) {
            binding.buttonSaveJob.isEnabled = true
            binding.buttonSaveJob.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.ColorPrimary
                )
            )
            binding.buttonSaveJob.text = "SAUGOTI"
            jobViewModel.onPhotoTaken(uri)
            fileUri = null
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.hideNavigationAndStatusBar(this)
        binding = ActivityJobBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // view elementu inicializacija
        binding.textViewUserJob.text = Globals.currentUserName

        //pasiimu job item is intent extra
        jobItem = intent.getParcelableExtra<JobEntry>("job")!!

        // ViewModelProvider returns the same JobViewModel for this activity across configuration
        // changes.
        jobViewModel = ViewModelProvider(this, jobViewModelFactory).get(JobViewModel::class.java)


        jobViewModel.jobId = jobItem.id
        // The job must carry a non-null taskId; the !! throws otherwise.
        jobViewModel.taskId =jobItem.taskId!!
        jobQuantity = jobItem.job_quantity

        jobViewModel.loadPhotos(jobItem.id)

        binding.textViewTaskID.text = "ID ${jobItem.taskId}"
        // Example: job_quantity 12.5 gives "5" and step 0.1; 3.25 gives "25" and step 0.01; 7.0
        // gives "0", which the next line maps to step 1.0.
        fractionalPart = jobItem.job_quantity.toString().split(".")[1]
        step = if (fractionalPart == "0") 1.0 else 10.0.pow(-fractionalPart.length)

        // kiekio mygtuku ir teksto laukelio savybiu nustatymas
        /*jei uzduoties statusas completed arba closed, nustatom atlikimo mygtukus
            * ir irasom atlikta kieki */
        if (jobItem.status == "completed" || jobItem.status == "closed"){
            if (jobItem.isDone == true){
                binding.toggleButtonDone.isChecked = true
            }else if (jobItem.isDone == null){
                binding.toggleButtonDone.isChecked = true
            }else{
                binding.toggleButtonNotDone.isChecked = true
            }

            // The quantity watcher is attached further down, so these prefill calls to setText do
            // not flip the button back to unsaved.
            binding.editTextQuantityJob.setText(jobItem.job_completed_quantity.toString())

            // Save button disabled until changes made
            binding.buttonSaveJob.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.gps_container_background))
            binding.buttonSaveJob.text = "Išsaugota"
            binding.buttonMinusQuantityJob.isEnabled = true
            binding.buttonPlusQuantityJob.isEnabled = true
            binding.editTextQuantityJob.isEnabled = true
            binding.toggleButtonDone.isEnabled = true
            binding.toggleButtonNotDone.isEnabled = true
            binding.editTextCommentJob.isEnabled = true
            binding.buttonSaveJob.isEnabled = false
        }else{
            binding.editTextQuantityJob.setText(jobItem.job_quantity.toString())
        }

        // Blocks onCreate until the materials deferred completes, so the lateinit list is set
        // before the adapter reads it.
        runBlocking {
            materialsList = jobViewModel.materials.await()
        }


        //materialu RecyclerView adapterio inicializacija
        adapter = JobMaterialsRWAdapter(
            materialsList
        )

        binding.materialsListRecyclerViewJob.layoutManager = LinearLayoutManager(this)
        // The adapter holds this same list; its +/- buttons write used_quantity into these
        // entries, which finishJob reads back through getItems.
        binding.materialsListRecyclerViewJob.adapter = adapter

        //pasidedam reikiamus duomenis i reikiamas vietas
        binding.textViewJobNumber.setText("${jobItem.id} ${jobItem.road_name}")
        binding.textViewJobTitleJobActivity.setText(jobItem.job_name)
        binding.editTextRoadNo.setText("${jobItem.road_number} [${jobItem.road_from} - ${jobItem.road_to}], ${jobItem.road_side_shorthand}")
        binding.editTextRoadNo.isEnabled = false
        binding.editTextCommentJob.setText(jobItem.note)
        binding.editTextQuantityUnit.setText(jobItem.job_unit)

        binding.editTextQuantityJob.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty text is not parsed and leaves jobQuantity as it was, but it still marks
                // the form unsaved below.
                if (s.toString() != "") {
                    if (s.toString().toDouble() < 0){
                        // Clamping calls setText inside afterTextChanged, which fires this watcher
                        // again with the clamped text; that second pass stays within range, sets
                        // jobQuantity and stops.
                        binding.editTextQuantityJob.setText("0")
                    }else if (s.toString().toDouble() > jobItem.job_quantity!!){
                        // Example: with a planned 10.0, typing 12 resets the field to "10.0".
                        binding.editTextQuantityJob.setText("${jobItem.job_quantity}")
                    }else{
                        jobQuantity = s.toString().toDouble()
                    }
                }

                // Only the change from saved to unsaved does anything; later edits find "SAUGOTI"
                // and skip this.
                if(binding.buttonSaveJob.text == "Išsaugota"){
                    binding.buttonSaveJob.isEnabled = true
                    binding.buttonSaveJob.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(this@JobActivity, R.color.ColorPrimary))
                    binding.buttonSaveJob.text = "SAUGOTI"
                }
            }
        })

        binding.editTextCommentJob.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if(binding.buttonSaveJob.text == "Išsaugota"){
                    binding.buttonSaveJob.isEnabled = true
                    binding.buttonSaveJob.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(this@JobActivity, R.color.ColorPrimary))
                    binding.buttonSaveJob.text = "SAUGOTI"
                }
            }
        })


        binding.buttonMap.setOnClickListener {
            runBlocking {
                openMap(this@JobActivity)
            }
        }

        // darbo issaugojimo funkcija
        binding.buttonSaveJob.setOnClickListener {
            runBlocking {
                saveJob(this@JobActivity)
            }
        }

        // apskaitos kiekio mygtuku funkcijos
        binding.buttonMinusQuantityJob.setOnClickListener {
            // Example for the minus button: step 0.1 and "2.3" become 2.2, while "0.05" would go
            // below zero, so a toast is shown and the value stays.
            var value = binding.editTextQuantityJob.text.toString().toDouble()

            // jeigu zingsnis vienas, tada tiesiog atimam po 1
            if (step == 1.0) {
                if((value - 1) >= 0){
                    value += -1
                }else{
                    Toast.makeText(this, "Pasiekta MIN riba.", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                // kitu atveju atimam po zingsni
            } else{
                if((value - step) >= 0){
                    value -= step
                }else{
                    Toast.makeText(this, "Pasiekta MIN riba.", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
            }
            // skaiciu suapvalinimas
            value = round(value, fractionalPart.length)

            // Rounding to fractionalPart's length removes floating-point drift; for example, 2.3 -
            // 0.1 is 2.1999999999999997 and becomes 2.2.
            binding.editTextQuantityJob.setText("$value")
            // setText has already fired the quantity watcher, which stores the same value, so this
            // assignment agrees with it.
            jobQuantity = value
            if(binding.buttonSaveJob.text == "Išsaugota"){
                binding.buttonSaveJob.isEnabled = true
                binding.buttonSaveJob.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this, R.color.ColorPrimary))
                binding.buttonSaveJob.text = "SAUGOTI"
            }
        }

        binding.buttonPlusQuantityJob.setOnClickListener {

            var value = binding.editTextQuantityJob.text.toString().toDouble()

            // jeigu zingsnis vienas, tada tiesiog pridedam po 1
            if (step == 1.0) {
                // The upper bound is the planned job_quantity; for example, planned 5.5 and value
                // 5.5 show the MAX toast.
                if((value + 1) <= jobItem.job_quantity!!){
                    value += 1
                }else{
                    Toast.makeText(this, "Pasiekta MAX riba.", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                // kitu atveju pridedam po zingsni
            } else{
                if((value + step) <= jobItem.job_quantity!!){
                    value += step
                }else{
                    Toast.makeText(this, "Pasiekta MAX riba.", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
            }
            // skaiciu suapvalinimas
            value = round(value, fractionalPart.length)

            binding.editTextQuantityJob.setText("$value")
            jobQuantity = value
            if(binding.buttonSaveJob.text == "Išsaugota"){
                binding.buttonSaveJob.isEnabled = true
                binding.buttonSaveJob.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this, R.color.ColorPrimary))
                binding.buttonSaveJob.text = "SAUGOTI"
            }
        }

        // darbo atlikimo mygtuku funkcijos
        binding.toggleButtonDone.setOnClickListener{
            // The two toggles act as a pair: checking one clears the other. If a click leaves
            // neither checked, finishJob refuses to save.
            binding.toggleButtonNotDone.isChecked = false

            if(binding.buttonSaveJob.text == "Išsaugota"){
                binding.buttonSaveJob.isEnabled = true
                binding.buttonSaveJob.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this, R.color.ColorPrimary))
                binding.buttonSaveJob.text = "SAUGOTI"
            }
        }

        binding.toggleButtonNotDone.setOnClickListener{
            binding.toggleButtonDone.isChecked = false

            if(binding.buttonSaveJob.text == "Išsaugota"){
                binding.buttonSaveJob.isEnabled = true
                binding.buttonSaveJob.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this, R.color.ColorPrimary))
                binding.buttonSaveJob.text = "SAUGOTI"
            }
        }

        // grizimu funkcijos mygtukai
        binding.backButtonJob.setOnClickListener{
            // Back returns RESULT_CANCELED; next returns RESULT_OK with the "position" extra
            // copied from the launching intent, or 0 if that extra is absent.
            setResult(RESULT_CANCELED, Intent())
            finish()
        }

        binding.buttonNextJob.setOnClickListener {
            val position = intent.getIntExtra("position", 0)
            setResult(RESULT_OK, Intent().putExtra("position", position))
            finish()
        }

        binding.photoButton.setOnClickListener {
            // Every capture targets the same file name, so a new photo overwrites the file from
            // the previous capture.
            val tempFile = File(mediaFilesDir(), "camera-picture.jpg")
            fileUri = FileProvider.getUriForFile(
                this, // context: Context
                "terrait.kpdarbuapskaita.provider", // authority (must match manifest)
                tempFile
            )
            takePhotoLauncher.launch(fileUri!!)
        }

        binding.galleryButton.setOnClickListener{
            // Opens the multi-select system picker limited to images; results arrive in
            // pickMediaLauncher.
            pickMediaLauncher.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build())
        }

        // Two columns that scroll vertically, with cells of uneven height.
        binding.photosRecycler.layoutManager = StaggeredGridLayoutManager(2, LinearLayout.VERTICAL)

        // Unlike the edit handlers, a delete marks the form unsaved whatever state the button is
        // in.
        val onDeletePhoto = fun(uri: Uri) {
            jobViewModel.onDeletePhotoClick(uri)
            binding.buttonSaveJob.isEnabled = true
            binding.buttonSaveJob.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.ColorPrimary))
            binding.buttonSaveJob.text = "SAUGOTI"
        }

        // Opens the tapped image in the full-screen dialog, with no fragment tag.
        val onImageClick = { imageUri: Uri ->
            ImageFullScreenDialog.newInstance(imageUri.toString()).show(supportFragmentManager, null)
        }
        val imageAdapter = ImageGridAdapter(onDeletePhoto, onImageClick)
        binding.photosRecycler.adapter = imageAdapter
        binding.photosRecycler.addItemDecoration(GridSpacingItemDecoration(this, 2))

        // Each emitted photo list is passed to updatePhotos with the grid adapter; lifecycleScope
        // stops the collection when the activity is destroyed.
        jobViewModel.photosStateFlow
            .onEach {
                updatePhotos(imageAdapter, it)
            }.launchIn(lifecycleScope)

    }

    //darbo issaugojimo
    internal fun finishJob() = lifecycleScope.launch(Dispatchers.Main) {
        // Reads the toggles at save time rather than tracking them, so their current checked state
        // is what gets sent.
        isJobDone = if(binding.toggleButtonDone.isChecked){
            true
        }else if (binding.toggleButtonNotDone.isChecked){
            false
        }else{
            null
        }
        if(isJobDone == null){
            Toast.makeText(this@JobActivity, "Pažymėkite ar darbas atliktas ar ne.", Toast.LENGTH_SHORT).show()
        }else{
            // These entries already hold any used_quantity changes made with the material row
            // buttons.
            val jobMaterialsList = adapter.getItems()
            val finishJobMaterialPost = mutableListOf<FinishJobMaterialPost>()
            for (item in jobMaterialsList){
                // The used quantity the row shows; none reported yet shows and sends 0.0.
                finishJobMaterialPost.add(FinishJobMaterialPost(item.id, item.used_quantity ?: 0.0))
            }

            // A job marked not done always sends quantity 0.0, whatever the field shows; a done
            // job sends jobQuantity.
            val response = jobViewModel.finishJob(
                FinishJobPost(
                    isJobDone!!,
                    if (isJobDone == false) 0.0 else jobQuantity!!,
                    binding.editTextCommentJob.text.toString(),
                    finishJobMaterialPost
                )
            )

            // On failure the form stays unsaved so the user can retry, and the server message is
            // shown.
            if (!response.success) {
                Toast.makeText(this@JobActivity, response.message, Toast.LENGTH_SHORT).show()
            } else{
                if (isJobDone == false) {
                    // The button still reads "SAUGOTI" here, so the watcher this setText fires
                    // leaves it alone; the lines below then switch the form to saved.
                    binding.editTextQuantityJob.setText("0.0")
                }

                binding.buttonSaveJob.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this@JobActivity, R.color.gps_container_background)
                )
                binding.buttonSaveJob.text = "Išsaugota"
                binding.buttonMinusQuantityJob.isEnabled = true
                binding.buttonPlusQuantityJob.isEnabled = true
                binding.editTextQuantityJob.isEnabled = true
                binding.toggleButtonDone.isEnabled = true
                binding.toggleButtonNotDone.isEnabled = true
                binding.editTextCommentJob.isEnabled = true
                binding.buttonSaveJob.isEnabled = false
                // Rebinds the material rows so they redraw from the entries that were just sent.
                adapter.notifyDataSetChanged()

                Toast.makeText(this@JobActivity, response.message, Toast.LENGTH_SHORT).show()
            }
        }
    }


    // skaiciu suapvalinimo metodas
    fun round(number: Double, numDecimalPlaces: Int): Double {
        // places is 10^numDecimalPlaces; rint rounds half to even. Example:
        // round(2.1999999999999997, 1) gives rint(21.999999999999996) = 22, so 2.2; round(0.25, 1)
        // gives rint(2.5) = 2, so 0.2.
        var places = 1.0
        for (i in 0 until numDecimalPlaces) {
            places *= 10
        }
        return Math.rint(number * places) / places
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean{
        // Back key presses never reach super.onKeyDown, and onBackPressed below does nothing, so
        // neither path finishes the activity; the back and next buttons set a result and finish
        // instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // do nothing
    }
}
