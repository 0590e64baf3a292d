/*
 * Shows one task and drives its start and finish. onViewCreated blocks the main thread while it
 * awaits the task and its routes, workers, vehicles, materials and reasons from activity-scoped
 * view models. It then fills labels, three Groupie lists and the reason spinner, and enables
 * controls by Globals.activeTaskId. The start button's time picker leads to startTask and the end
 * button's yes/no dialog leads to finishTask. Globals holds the shared state: activeTaskId and
 * canEditJobs are written here, while activeTaskStartedAt, doneQuantity and quantity are only
 * read.
 */
package com.example.kpdarbuapskaita.ui.tasks.task

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.ReasonEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalVehicleEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalWorkerEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskMaterialEntry
import com.example.kpdarbuapskaita.data.network.request.FinishTaskPost
import com.example.kpdarbuapskaita.data.network.request.StartTaskPost
import com.example.kpdarbuapskaita.databinding.FragmentTaskBinding
import com.example.kpdarbuapskaita.internals.Globals
import com.example.kpdarbuapskaita.ui.tasks.list.TaskListActivity
import com.example.kpdarbuapskaita.ui.viewModels.ClassifiersViewModel
import com.example.kpdarbuapskaita.ui.viewModels.OfflineDataViewModel
import com.example.kpdarbuapskaita.ui.viewModels.TaskViewModel
import com.xwray.groupie.GroupieAdapter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TaskFragment : Fragment(), DIAware {
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TaskFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Internal so the finishTaskFromDialog extension can read the comment field; reading it before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentTaskBinding

    private var param1: String? = null
    private var param2: String? = null

    private lateinit var task: LiveData<out TaskEntry>

    override val di by closestDI()

    /**
     * Dial target for the phone icon, set by the task observer; it stays empty until the observer
     * runs.
     */
    private var phoneNo: String? = ""

    /**
     * All three use the hosting activity as owner, so fragments of that activity share the same
     * instances.
     */
    private val classifiersViewModel: ClassifiersViewModel by viewModels(ownerProducer = { requireActivity() })
    private val taskViewModel: TaskViewModel by viewModels(ownerProducer = { requireActivity() })
    private val offlineDataViewModel: OfflineDataViewModel by viewModels(ownerProducer = { requireActivity() })

    private var constraintSet: ConstraintSet = ConstraintSet()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTaskBinding.inflate(inflater, container, false)

        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // runBlocking holds the main thread until every await in the block finishes, so lists and
        // spinner are filled before the enabled states below are set.
        runBlocking {
            task = taskViewModel.task.await()

            val reasonEntries = ArrayList<ReasonEntry>()

            // Bound to viewLifecycleOwner, so it stops with the view and reruns for every new task
            // value; a null value leaves the previous texts in place.
            task.observe(viewLifecycleOwner) {
                if(it != null) {

                    binding.editTextComment.setText(it.note)

                    binding.textViewRouteValue.text = it.route_length.toString() + "km"

                    // The duration is split into hours and minutes and the leftover seconds are
                    // dropped. With integer seconds, 5430 gives 1 hour and 1830 % 3600 / 60 = 30,
                    // so the text is "1h 30 min". The !! throws when the duration is null.
                    binding.textViewDurationValue.text = (it.general_duration!! / 3600).toString() + "h " + (it.general_duration % 3600)/60 + " min"

                    binding.textViewMechanismValue.text = it.main_vehicle_license_plate

                    binding.textViewResponsiblePersonValue.text = it.responsible_worker_full_name

                    phoneNo = it.responsible_worker_phone_number

                }
            }


            //Origins
            binding.taskTitleTaskFragment.text = taskViewModel.getTaskOriginsString()

            //Roads
            val routes = taskViewModel.taskRoutes.await()
            binding.textViewRoadsValue.text = routes

            //Workers

            val workersEntry = taskViewModel.workers.await()

            // Workers go to taskWorkersRecyclerView and vehicles below to
            // taskAddMechanismsRecyclerView, each in entry order.
            initWorkersRecyclerView(workersEntry.toWorkersItems(), binding.taskWorkersRecyclerView)



            //Mechanisms
            val vehiclesEntry = taskViewModel.vehicles.await()

            initVehiclesRecyclerView(vehiclesEntry.toVehiclesItems(), binding.taskAddMechanismsRecyclerView)



            //Materials
            val materialsEntry = taskViewModel.materials.await()

            initMaterialsRecyclerView(materialsEntry.toMaterialItems())


            //Reasons
            reasonEntries.add(ReasonEntry(-1, "PRIEŽASTIES PASIRINKIMAS"))

            // The placeholder with id -1 stays at index 0, ahead of the loaded reasons, and
            // spinner selection 0 points at it.
            val reasonsEntry = classifiersViewModel.reasons.await()

            reasonEntries.addAll(reasonsEntry)

            //Creating object for DropDownAdapter
            var adapter: DropDownAdapter = DropDownAdapter(requireActivity().applicationContext, reasonEntries)

            binding.reasonSpinner.adapter = adapter

            binding.reasonSpinner.setSelection(0)


        }

        // Together these let the comment wrap over lines while the keyboard shows a Done key,
        // since the raw input type has no multi-line flag.
        binding.editTextComment.setHorizontallyScrolling(false)

        binding.editTextComment.imeOptions = EditorInfo.IME_ACTION_DONE

        binding.editTextComment.setRawInputType(InputType.TYPE_CLASS_TEXT)


        // A non-null activeTaskId means a task was already started. Comment and reason become
        // editable, and the start button gets the label and cleared icon that startTask sets.
        if(Globals.activeTaskId != null){
            val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
            // activeTaskStartedAt must be ISO offset text or parse throws. Hour and minute stay in
            // that text's offset and are zero-padded, so 7 and 5 show as "07:05".
            val timeObj = ZonedDateTime.parse(Globals.activeTaskStartedAt, formatter)


            binding.editTextTaskStartTime.setText(timeObj.hour.toString().padStart(2, '0') + ":" + timeObj.minute.toString().padStart(2, '0'))

            binding.editTextTaskStartTime.setEnabled(false)

            binding.editTextComment.setEnabled(true)

            binding.reasonSpinner.setEnabled(true)

            binding.buttonStart.setText("VYKDOMA")

            binding.buttonStart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        } else {
            binding.editTextTaskStartTime.setEnabled(false)

            binding.editTextComment.setEnabled(false)

            binding.reasonSpinner.setEnabled(false)
        }


        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        binding.imageViewPhone.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNo")
            this@TaskFragment.startActivity(intent)
        }


        binding.editTextTaskStartTime.setOnClickListener {

        }

        binding.buttonStart.setOnClickListener {
             if(Globals.activeTaskId == null) {


                 val c = Calendar.getInstance()
                 val hour = c.get(Calendar.HOUR_OF_DAY)
                 val minute = c.get(Calendar.MINUTE)

                 // The picked hour and minute only fill the start-time field. The request carries
                 // ZonedDateTime.now() cut to whole seconds, so 08:15:30.742 is sent as 08:15:30
                 // with its offset.
                 val timeSetListener = TimePickerDialog(context, { timePicker, hour, minute ->
                     binding.editTextTaskStartTime.setText(hour.toString().padStart(2, '0') + ":" + minute.toString().padStart(2, '0'))

                     val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

                     val now = ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(formatter)

                     // startTask only launches a coroutine on lifecycleScope and returns its Job,
                     // so runBlocking returns at once and the request runs later.
                     runBlocking{
                         startTask(now)
                     }

                 }, hour, minute, true)

                 timeSetListener.setTitle("Pasirinkite laiką")

                 timeSetListener.setMessage("")

                 timeSetListener.show()

            } else {
                Toast.makeText(context, "Užduotis jau pradėta.", Toast.LENGTH_LONG).show()
            }
        }

        binding.buttonEnd.setOnClickListener {


            if(Globals.activeTaskId != null) {

                var selectedReason = binding.reasonSpinner.selectedItem as ReasonEntry

                // Both -1 and 0 map to null: the placeholder gives null, while a reason with id 7
                // gives 7.
                var selectedReasonID: Long? = selectedReason.id.takeIf { it != -1L }?.takeIf { it != 0L }

                // The !! throws NullPointerException if either Globals quantity is unset.
                val doneQuantity = Globals.doneQuantity!!

                val quantity = Globals.quantity!!

                // A reason is required only when doneQuantity is below quantity. With done 8 of 10
                // and the placeholder selected, the toast shows; with done 10 of 10, the dialog
                // opens with a null reason.
                if (doneQuantity < quantity && selectedReasonID == null) {
                    Toast.makeText(context, "Pasirinkite priežastį.", Toast.LENGTH_LONG).show()
                } else {
                    showDialog(selectedReasonID)
                }

            } else {
                Toast.makeText(context, "Užduotis nėra pradėta.", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setTime(textView: TextView) {
        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        val timeSetListener = TimePickerDialog(context, { timePicker, hour, minute ->
            textView.setText(hour.toString().padStart(2, '0') + ":" + minute.toString().padStart(2, '0'))
        }, hour, minute, true)

        timeSetListener.setTitle("Pasirinkite laiką")

        timeSetListener.setMessage("")

        timeSetListener.show()
    }

    /**
     * Returns the Job launched on the main dispatcher without waiting; lifecycleScope cancels it
     * if the fragment is destroyed. On failure, a toast appears and Globals stays unchanged.
     */
    internal suspend fun startTask(datetime: String) = lifecycleScope.launch(Dispatchers.Main) {
        val startTaskPost = StartTaskPost(datetime)

        val startTaskResult = taskViewModel.startTask(startTaskPost)

        if(!startTaskResult.success) {
            Toast.makeText(context, "Nepavyko pradėti darbo. " + startTaskResult.message, Toast.LENGTH_SHORT).show()
            return@launch
        } else {
            Toast.makeText(context, "Užduotis pradėta sėkmingai.", Toast.LENGTH_SHORT).show()
            binding.buttonStart.setText("VYKDOMA")
            binding.buttonStart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.editTextTaskStartTime.setEnabled(false)
            // onViewCreated and both buttons later read these values. TaskActivity's back button
            // is then hidden and disabled, and the cast throws if another activity hosts the
            // fragment.
            Globals.canEditJobs = true
            Globals.activeTaskId = taskViewModel.taskId

            (requireActivity() as TaskActivity).binding.taskBackButton.visibility = View.GONE
            (requireActivity() as TaskActivity).binding.taskBackButton.isEnabled = false

            binding.editTextComment.setEnabled(true)
            binding.reasonSpinner.setEnabled(true)
        }

        // A failed refresh only shows its message and returns, so the task stays started but the
        // lists below are not reloaded.
        val updateCaller = taskViewModel.updateOngoingTask()

        if(!updateCaller.success) {
            Toast.makeText(context, updateCaller.message, Toast.LENGTH_SHORT).show()
            return@launch
        }

        // Repeats onViewCreated's loading sequence, but awaits inside the coroutine instead of
        // blocking; the task observer is not added again.
        val reasonEntries = ArrayList<ReasonEntry>()

        //Origins
        binding.taskTitleTaskFragment.text = taskViewModel.getTaskOriginsString()

        //Roads
        val routes = taskViewModel.taskRoutes.await()
        binding.textViewRoadsValue.text = routes

        //Workers

        val workersEntry = taskViewModel.workers.await()

        initWorkersRecyclerView(workersEntry.toWorkersItems(), binding.taskWorkersRecyclerView)



        //Mechanisms
        val vehiclesEntry = taskViewModel.vehicles.await()

        initVehiclesRecyclerView(vehiclesEntry.toVehiclesItems(), binding.taskAddMechanismsRecyclerView)



        //Materials
        val materialsEntry = taskViewModel.materials.await()

        initMaterialsRecyclerView(materialsEntry.toMaterialItems())


        //Reasons
        reasonEntries.add(ReasonEntry(-1, "PRIEŽASTIES PASIRINKIMAS"))

        val reasonsEntry = classifiersViewModel.reasons.await()

        reasonEntries.addAll(reasonsEntry)

        //Creating object for DropDownAdapter
        var adapter: DropDownAdapter = DropDownAdapter(requireActivity().applicationContext, reasonEntries)

        binding.reasonSpinner.adapter = adapter

        binding.reasonSpinner.setSelection(0)
    }





    /**
     * Runs offlineDataViewModel.doTheJob first and returns silently if it fails, so the finish
     * request is sent only after that step succeeds.
     */
    internal suspend fun finishTask(reasonId: Long?, comment: String?, datetime: String) = lifecycleScope.launch(Dispatchers.Main) {

        val offlineSync = offlineDataViewModel.doTheJob(requireContext())

        if(!offlineSync.success) {
            return@launch
        }

        val finishTask = FinishTaskPost(reasonId, comment, datetime)

        val finishTaskResult = taskViewModel.finishTask(finishTask)

        // A rejected finish shows the message and leaves Globals and the controls as they were, so
        // ending can be tried again.
        if (!finishTaskResult.success) {
            Toast.makeText(context, finishTaskResult.message, Toast.LENGTH_LONG).show()
            return@launch
        }
        binding.reasonSpinner.setEnabled(false)
        binding.editTextComment.setEnabled(false)
        Globals.canEditJobs = false
        Globals.activeTaskId = null

        if (taskViewModel.startedFrom == "MainActivity") {
            // finish() only schedules the close, so startActivity still has a context. When the
            // fragment was opened from "MainActivity", the task list is shown next.
            requireActivity().finish()
            val intent = Intent(context, TaskListActivity::class.java)
            startActivity(intent)
        } else {
            requireActivity().finish()
        }
        taskViewModel.startedFrom = null
    }

    private fun List<TaskMaterialEntry>.toMaterialItems() : List<TaskMaterialListItem> {
        return this.map {
            TaskMaterialListItem(it)
        }
    }

    private fun List<TaskAdditionalWorkerEntry>.toWorkersItems() : List<TaskWorkersListItem> {
        return this.map {
            TaskWorkersListItem(it)
        }
    }

    private fun List<TaskAdditionalVehicleEntry>.toVehiclesItems() : List<TaskVehiclesListItem> {
        return this.map {
            TaskVehiclesListItem(it)
        }
    }

    /**
     * Each init call builds a new GroupieAdapter and layout manager and replaces the old ones, so
     * reloading after startTask shows the new items and does not append them.
     */
    private fun initMaterialsRecyclerView(items: List<TaskMaterialListItem>) {
        val groupAdapter = GroupieAdapter().apply {
            addAll(items)
        }

        binding.taskMaterialsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity().applicationContext)
            adapter = groupAdapter
        }
    }

    private fun initWorkersRecyclerView(items: List<TaskWorkersListItem>, recycler: RecyclerView) {
        val groupAdapter = GroupieAdapter().apply {
            addAll(items)
        }

        recycler.apply {
            layoutManager = LinearLayoutManager(requireActivity().applicationContext)
            adapter = groupAdapter
        }
    }

    private fun initVehiclesRecyclerView(items: List<TaskVehiclesListItem>, recycler: RecyclerView) {
        val groupAdapter = GroupieAdapter().apply {
            addAll(items)
        }

        recycler.apply {
            layoutManager = LinearLayoutManager(requireActivity().applicationContext)
            adapter = groupAdapter
        }
    }

    /**
     * Builds the yes/no confirmation from dialog_yes_no. Only the yes button finishes the task,
     * using the reason id the end button already checked.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun showDialog(selectedReasonID: Long?) {

        var dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_yes_no)

        var window: Window? = dialog.window

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        var yesBtn = dialog.findViewById<Button>(R.id.dialogYes)

        var noBtn = dialog.findViewById<Button>(R.id.dialogNo)

        yesBtn.setOnClickListener {
            val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

            // The end time is the moment of confirming, cut to whole seconds. The comment is read
            // from the field at that same moment.
            var endTime = ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(formatter)

            // runBlocking returns once finishTask has launched, so the dialog closes before the
            // offline step and the request complete.
            runBlocking{
                finishTask(selectedReasonID, binding.editTextComment.text.toString(), endTime)
            }

            dialog.dismiss()
        }

        noBtn.setOnClickListener {
            dialog.dismiss()
        }

        // In Android's Dialog, passing true also makes the dialog cancelable, so back or an
        // outside touch closes it without finishing.
        dialog.setCanceledOnTouchOutside(true)

        dialog.show()
    }
}
