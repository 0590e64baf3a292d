/*
 * Shows a list of image URIs as grid cells through ListAdapter, which diffs submitted lists by URI
 * equality and rebinds only the cells that changed. Each bound cell loads its image with rounded
 * corners and sends taps to onImageClick. It shows a delete button only for file-scheme URIs. A
 * delete goes through a yes/no dialog before onDeleteItemClick is called. The owner supplies both
 * callbacks and decides what viewing and deleting actually do.
 */
package com.example.kpdarbuapskaita.ui.jobs.job

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.crossfade
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import com.example.kpdarbuapskaita.R

class ImageGridAdapter(
    private val onDeleteItemClick: (Uri) -> Unit,
    private val onImageClick: (Uri) -> Unit
) : ListAdapter<Uri, ImageGridAdapter.ImageViewHolder>(object : DiffUtil.ItemCallback<Uri>() {
    /**
     * A URI is both the identity and the content of an item, so both checks use plain equality;
     * the same URI listed twice gives two items the differ treats as equal.
     */
    override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean {
        return oldItem == newItem
    }
}) {

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val deleteButton: ImageButton = itemView.findViewById(R.id.delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageUri = getItem(position)
        holder.imageView.load(imageUri) {
            crossfade(true)
            transformations(RoundedCornersTransformation(16f))
        }

        holder.imageView.setOnClickListener {
            onImageClick(imageUri)
        }

        holder.deleteButton.visibility = if (imageUri.scheme == "file") View.VISIBLE else View.GONE

        holder.deleteButton.setOnClickListener {
            // Show AlertDialog for confirmation
            AlertDialog.Builder(holder.itemView.context).apply {
                setMessage("Ar tikrai norite pašalinti nuotrauką?")
                // The delete callback runs only on the positive button; the empty negative
                // listener just lets the dialog close.
                setPositiveButton("Taip") { _, _ ->
                    onDeleteItemClick(imageUri)
                }
                setNegativeButton("Ne") { _, _ ->
                }
                show()
            }
        }
    }
}
