/*
 * Shows one image full screen in a dialog fragment. newInstance stores the image URI string in the
 * arguments bundle, and onCreate applies the full-screen style before any view exists.
 * onCreateView then reads the URI back, enqueues an asynchronous Coil load into the image view
 * through the shared image loader, and makes the close button dismiss the dialog.
 */
package com.example.kpdarbuapskaita.ui.jobs.job

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import com.example.kpdarbuapskaita.R

class ImageFullScreenDialog : DialogFragment() {

    companion object {
        private const val ARG_IMAGE_URI = "image_uri"

        /**
         * Putting the URI in arguments instead of a field lets the fragment manager rebuild the
         * dialog with the same image after a configuration change.
         */
        fun newInstance(imageUri: String): ImageFullScreenDialog {
            val fragment = ImageFullScreenDialog()
            val args = Bundle()
            args.putString(ARG_IMAGE_URI, imageUri)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before the dialog is created, which is why it is
        // called here and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_full_image, container, false)
        val imageView = view.findViewById<ImageView>(R.id.fullImageView)
        val closeButton = view.findViewById<View>(R.id.closeButton)

        val imageUri = arguments?.getString(ARG_IMAGE_URI)
        // With no URI argument, nothing is enqueued and the image view keeps whatever the layout
        // gives it.
        if (imageUri != null) {
            val imageLoader = SingletonImageLoader.get(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(imageUri)
                .target(imageView)
                .crossfade(true)
                .build()
            imageLoader.enqueue(request)
        }

        closeButton.setOnClickListener {
            dismiss()
        }

        return view
    }
}
