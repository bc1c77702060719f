/*
 * Shows a dialog where the user picks a rating of one to five by tapping star images, then submits
 * it. Submitting a rating of 3 or lower opens a comment step. Submitting a rating above 3 reports
 * the rating, closes the dialog and opens the app's store page. The comment step reports the
 * rating with the typed text, then shows a thanks panel. The fragment's rating, stage and star
 * list are shared state: onCreateView must build the binding first, then onViewCreated wires the
 * companion-object click handlers that read and change that state.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.advertisement.dialog

import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.dalvoza.toyotasmartgo.R
import app.ui.binding.RatingDialogBinding

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment

/**
 * The callback receives the chosen rating and either the typed comment or "N/A"; by default it
 * does nothing.
 */
class RatingDialogFragment(val onClick: (Int, String) -> Unit = { _, _ -> }) : DialogFragment() {

    // Holds the five star views in order, so the star at index i lights up when i is less than the
    // rating.
    private var ratingViewList: List<ImageView> = emptyList()
    // Moves from RATING to FEEDBACK to THANKS; submitClicked reads it to decide what a Submit tap
    // does.
    private var ratingDialogStage = RatingDialogStage.RATING
    // Stays 0 until a star is tapped.
    private var rating = 0
    
    // Stays null if any required view is missing from the layout.
    var binding: RatingDialogBinding? = null
            
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_rating, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = 0
        // Each missing lookup leaves the run block with id still set to that view, so the throw
        // below can name it. The final return leaves onCreateView itself with the root, so the
        // throw is reached only on failure.
        run {
            id = R.id.btnCancel
            val btnCancel = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: return@run
            id = R.id.btnClose
            val btnClose = ViewBindings.findChildViewById(view, id) as Button? ?: return@run
            id = R.id.btnSubmit
            val btnSubmit = ViewBindings.findChildViewById(view, id) as Button? ?: return@run
            id = R.id.etComment
            val etComment = ViewBindings.findChildViewById(view, id) as TextInputEditText? ?: return@run
            id = R.id.ivRate1
            val ivRate1 = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivRate2
            val ivRate2 = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivRate3
            val ivRate3 = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivRate4
            val ivRate4 = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivRate5
            val ivRate5 = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivThanks
            // The thanks image is only checked for presence and is not kept in the binding.
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.llDoneHolder
            val llDoneHolder = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat? ?: return@run
            id = R.id.llRating
            val llRating = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat? ?: return@run
            id = R.id.llRatingHolder
            val llRatingHolder = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat? ?: return@run
            // The layout's root must be a LinearLayoutCompat for this cast to succeed.
            val root = view as LinearLayoutCompat
            id = R.id.tvMessage
            val tvMessage = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            binding = RatingDialogBinding(
                root, btnCancel, btnClose, btnSubmit, etComment,
                ivRate1, ivRate2, ivRate3, ivRate4, ivRate5,
                llDoneHolder, llRating, llRatingHolder, tvMessage, tvTitle
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Emptying the list means a later rating() call changes no star images.
        ratingViewList = emptyList()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists, to stretch the dialog to full width.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is null, the return leaves onViewCreated before any listener is set, so
        // the dialog shows but does nothing.
        ratingViewList = listOf(
            binding?.ivRate1 ?: return,
            binding?.ivRate2 ?: return,
            binding?.ivRate3 ?: return,
            binding?.ivRate4 ?: return,
            binding?.ivRate5 ?: return
        )

        binding?.run {
            tvTitle.text = getString(R.string.feedback_rate_dialog_tile)
            tvMessage.text = getString(R.string.feedback_rate_dialog_message)
            // The handlers live in the companion object, so each one is given this fragment
            // explicitly.
            ivRate1.setOnClickListener { rateOneClicked(this@RatingDialogFragment, it) }
            ivRate2.setOnClickListener { rateTwoClicked(this@RatingDialogFragment, it) }
            ivRate3.setOnClickListener { rateThreeClicked(this@RatingDialogFragment, it) }
            ivRate4.setOnClickListener { rateFourClicked(this@RatingDialogFragment, it) }
            ivRate5.setOnClickListener { rateFiveClicked(this@RatingDialogFragment, it) }
            btnClose.setOnClickListener { closeClicked(this@RatingDialogFragment, it) }
            // Passes the non-null binding from run, so submitClicked can change the views without
            // null checks.
            btnSubmit.setOnClickListener { submitClicked(this@RatingDialogFragment, this, it) }
            btnCancel.setOnClickListener { cancelClicked(this@RatingDialogFragment, it) }
        }
    }

    // For example, rating(3) shows the selected image at indices 0 to 2 and the unselected image
    // at 3 and 4. Any tap also enables Submit.
    private fun rating(rating: Int) {
        this.rating = rating
        for ((i, v) in ratingViewList.withIndex())
            v.setImageResource(if (i < rating) R.drawable.ic_rate_selected else R.drawable.ic_rate_un_selected)
        binding?.btnSubmit?.isEnabled = true
    }

    // Hides the rating panel and shows the done panel; with the stage at THANKS, later Submit taps
    // fall to the else branch.
    private fun thanks() {
        ratingDialogStage = RatingDialogStage.THANKS
        binding?.run {
            llRatingHolder.visibility = View.GONE
            llDoneHolder.visibility = View.VISIBLE
        }
    }

    companion object {
        fun newInstance(onClick: (Int, String) -> Unit) = RatingDialogFragment(onClick)

        /**
         * Each star maps to its 1-based position.
         */
        private fun rateOneClicked(dialog: RatingDialogFragment, view: View) = dialog.rating(1)
        private fun rateTwoClicked(dialog: RatingDialogFragment, view: View) = dialog.rating(2)
        private fun rateThreeClicked(dialog: RatingDialogFragment, view: View) = dialog.rating(3)
        private fun rateFourClicked(dialog: RatingDialogFragment, view: View) = dialog.rating(4)
        private fun rateFiveClicked(dialog: RatingDialogFragment, view: View) = dialog.rating(5)

        private fun cancelClicked(dialog: RatingDialogFragment, view: View) = dialog.dismiss()

        /**
         * Acts by stage: RATING chooses between the comment step and the store page, FEEDBACK
         * sends the comment, and any other stage is ignored.
         */
        private fun submitClicked(dialog: RatingDialogFragment, binding: RatingDialogBinding, view: View) {
            with(dialog) {
                when (ratingDialogStage) {
                    RatingDialogStage.RATING -> {
                        // The stage advances before the branch, in both the low-rating and the
                        // high-rating paths.
                        ratingDialogStage = RatingDialogStage.FEEDBACK
                        // Low ratings ask for a comment, high ones go to the store page
                        if (rating <= 3) {
                            with(binding) {
                                tvTitle.text = getString(R.string.feedback_rate_dialog_feedback_tile_email)
                                tvMessage.visibility = View.GONE
                                llRating.visibility = View.GONE
                                etComment.visibility = View.VISIBLE
                            }
                        } else {
                            // No comment is asked for here, so a rating of 4 reports (4, "N/A").
                            onClick(rating, "N/A")
                            dialog.dismiss()
                            // Builds the store details link from the app's own package name.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=${context?.packageName}")
                                )
                            )
                        }
                    }
                    RatingDialogStage.FEEDBACK -> {
                        // Gets the input method service from the comment field's context so the
                        // keyboard can be closed before the thanks panel appears.
                        val inputMethodManager =
                            dialog.binding?.etComment?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        with(binding) {
                            // Toggles the soft keyboard only while the input method is active,
                            // with HIDE_NOT_ALWAYS.
                            if (inputMethodManager.isActive)
                                inputMethodManager.toggleSoftInput(
                                    0, InputMethodManager.HIDE_NOT_ALWAYS
                                )
                            // Sends whatever text is in the field, which may be an empty string.
                            onClick(rating, etComment.text.toString())
                            // The dialog stays open on the thanks panel until Close or Cancel
                            // dismisses it.
                            thanks()
                        }
                    }
                    else -> Unit
                }
            }
        }

        /**
         * Behaves the same as cancelClicked.
         */
        private fun closeClicked(dialog: RatingDialogFragment, view: View) = dialog.dismiss()
    }
}
