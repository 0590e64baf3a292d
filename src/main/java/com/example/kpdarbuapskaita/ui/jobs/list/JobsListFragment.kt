/*
 * Fragment that lists the jobs of the active task. loadData awaits TaskViewModel's job list,
 * observes it and builds a new JobListRWAdapter for each emitted list, with the fragment acting as
 * the adapter's OnDataPass. Row taps open JobActivity at that position, and a RESULT_OK from it
 * opens the next job. Checkbox taps become TaskViewModel.finishJob calls, which include materials
 * when a job is marked done. Most actions need Globals.activeTaskId to be set and otherwise show a
 * toast, and a separate button asks LocationViewModel for the road number at Globals' current
 * coordinates.
 */
package com.example.kpdarbuapskaita.ui.jobs.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.kpdarbuapskaita.data.db.entity.JobEntry
import com.example.kpdarbuapskaita.data.network.request.FinishJobMaterialPost
import com.example.kpdarbuapskaita.data.network.request.FinishJobPost
import com.example.kpdarbuapskaita.databinding.FragmentJobsListBinding
import com.example.kpdarbuapskaita.internals.Globals
import com.example.kpdarbuapskaita.internals.Response
import com.example.kpdarbuapskaita.ui.jobs.job.JobActivity
import com.example.kpdarbuapskaita.ui.jobs.job.NewJobActivity
import com.example.kpdarbuapskaita.ui.viewModels.LocationViewModel
import com.example.kpdarbuapskaita.ui.viewModels.LocationViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.TaskViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class JobsListFragment : Fragment(), DIAware, JobListRWAdapter.OnDataPass {

    /**
     * Kodein container taken from the closest DI-aware ancestor; locationViewModelFactory is
     * resolved from it.
     */
    override val di: DI by closestDI()

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Assigned in onCreateView, and every later method assumes it is set.
     */
    internal lateinit var binding: FragmentJobsListBinding

    private lateinit var adapter: JobListRWAdapter

    /**
     * Assigned in loadData before it is observed, so it is set by the time any adapter exists.
     * onListItemClick and onActivityResult both read its current value.
     */
    private lateinit var jobList: LiveData<List<JobEntry>>

    // Shared with the hosting activity
    internal val taskViewModel: TaskViewModel by viewModels({ requireActivity() })

    /**
     * Created in onViewCreated from the injected factory and scoped to this fragment.
     */
    internal lateinit var locationViewModel: LocationViewModel
    private val locationViewModelFactory: LocationViewModelFactory by instance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built without newInstance has no arguments and keeps both params null.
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
        binding = FragmentJobsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        locationViewModel = ViewModelProvider(this,locationViewModelFactory).get(LocationViewModel::class.java)

        loadData()

        // New jobs can only be added while a task is active.
        binding.buttonNewJob.setOnClickListener {
            if (Globals.activeTaskId != null) {
                val intent = Intent(context, NewJobActivity::class.java)
                startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    "Užduotis nėra pradėta.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.checkKM.setOnClickListener{
            // lifecycleScope cancels the request if the fragment is destroyed before it finishes.
            lifecycleScope.launch {
                // The current coordinates are copied into the view model before the request is
                // made.
                locationViewModel.latitude=Globals.currentLatitude
                locationViewModel.longitude=Globals.currentLongitude
                val response = locationViewModel.locationListNew()
                if (response != null) {
                    if (!response.success){
                        Toast.makeText(
                            context,
                            "Nepavyko nuskaityti kelio numerio",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@launch
                    }
                    // A first entry with road number "0" is treated as a failure, and data must be
                    // non-null once success is true. An empty list makes firstOrNull return null,
                    // which is not "0", so it reaches the else branch, where the isEmpty check
                    // leaves the text unchanged.
                    if (response.data!!.firstOrNull()?.roadNumber == "0"){
                        Toast.makeText(
                            context,
                            "Nepavyko nuskaityti kelio numerio",
                            Toast.LENGTH_SHORT
                        ).show()
                    }else{
                        if (!response.data!!.isEmpty()) {
                            // Shows the first entry's road number and road position, separated by
                            // a space.
                            binding.tvRoadKm.text =
                                response.data!![0].roadNumber + " " + response.data!![0].roadPosition
                        }
                    }
                }else{
                    Toast.makeText(
                        context,
                        "Nepavyko nuskaityti kelio numerio",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    /**
     * Awaits the deferred job list, stores it in jobList, then replaces the adapter and layout
     * manager on every emitted list.
     */
    private fun loadData() = lifecycleScope.launch {
        jobList = taskViewModel.jobs.await()
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        jobList.observe(viewLifecycleOwner) { jobList ->
            if (jobList != null) {
                adapter = JobListRWAdapter(
                    jobList,
                    { selectedItem: Int -> onListItemClick(selectedItem) },
                    this@JobsListFragment
                )
                binding.jobListRecyclerView.layoutManager = LinearLayoutManager(context)
                binding.jobListRecyclerView.adapter = adapter
            }
        }
    }

    private fun onListItemClick(position: Int) {
        // The position comes from the newest adapter, which was built from this same LiveData
        // value, so the index points at the tapped job.
        val selectedJob = jobList.value?.get(position)
        if (Globals.activeTaskId != null) {
            if (selectedJob != null) {
                val intent = Intent(context, JobActivity::class.java)
                intent.putExtra("job", selectedJob)
                intent.putExtra("position", position)
                // Request code 1 and the position extra let onActivityResult find the job after
                // this one.
                startActivityForResult(intent, 1)
            }
        } else {
            Toast.makeText(
                context,
                "Užduotis nėra pradėta.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Returns true only when finishJob reports success; the adapter uses this to decide whether to
     * redraw the checkbox. In both cases a null note is sent as an empty string.
     */
    override fun onCheckBoxClicked(
        jobId: Long,
        quantity: Double,
        note: String?,
        position: Int,
        isDone: Boolean
    ): Boolean {
        var isSuccess = false
        // Blocks until the server answers so the result can be returned to the adapter
        runBlocking {
            val finishJobMaterialPosts: MutableList<FinishJobMaterialPost> = mutableListOf()
            val response: Response<*>
            // Marking a job not done sends quantity 0.0 and an empty material list.
            if (!isDone) {
                response = taskViewModel.finishJob(
                    jobId, FinishJobPost(
                        false, 0.0, note ?: "", finishJobMaterialPosts
                    )
                )
            } else {
                // Marking a job done sends each of its materials with its stored quantity, and
                // every quantity must be non-null.
                val materials = taskViewModel.getJobMaterials(jobId)
                materials.forEach { material ->
                    finishJobMaterialPosts.add(
                        FinishJobMaterialPost(
                            material.id,
                            material.quantity!!
                        )
                    )
                }

                response = taskViewModel.finishJob(
                    jobId, FinishJobPost(
                        true, quantity, note ?: "", finishJobMaterialPosts
                    )
                )
            }
            // On failure, the server's message is appended to the toast.
            if (!response.success) {
                Toast.makeText(
                    context,
                    "Darbo nepavyko užbaigti. " + response.message,
                    Toast.LENGTH_LONG
                ).show()
                isSuccess = false
            } else {
                if (isDone) {
                    Toast.makeText(context, "Darbas sėkmingai užbaigtas.", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(context, "Darbas pažymėtas kaip neatliktas.", Toast.LENGTH_SHORT)
                        .show()
                }


                isSuccess = true
            }
        }
        return isSuccess
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 1 with RESULT_OK are handled, and all others are ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Open the next job, wrapping around to the first one
                val position = data!!.getIntExtra("position", -1)
                // With three jobs, a returned position of 2 fails 3 < 3 and opens index 0, while
                // position 0 opens index 1. A missing extra gives -1, which opens index 0. data
                // and the loaded list must both be non-null, or !! throws.
                if (position + 1 < jobList.value!!.size) {
                    val selectedJob = jobList.value?.get(position + 1)
                    val intent = Intent(context, JobActivity::class.java)
                    intent.putExtra("job", selectedJob)
                    intent.putExtra("position", position + 1)
                    startActivityForResult(intent, 1)
                } else {
                    val selectedJob = jobList.value?.get(0)
                    val intent = Intent(context, JobActivity::class.java)
                    intent.putExtra("job", selectedJob)
                    intent.putExtra("position", 0)
                    startActivityForResult(intent, 1)
                }
            }
        }
    }


    companion object {

        /**
         * Stores both strings in the arguments bundle, which onCreate reads back into param1 and
         * param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            JobsListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
