/*
 * Shows a PDF from a URL in a full-screen dialog, with a toolbar that closes the dialog and an
 * image that downloads the file. newInstance stores the URL as a string, along with closeWebView
 * and an optional file name, and onCreate parses them back. onCreateView builds the views, starts
 * loading through PdfLoader and observes the result. onStart sizes and dims the window and may set
 * its navigation bar color.
 */
package com.gallario.android.clients.core.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.base.PdfLoader
import com.gallario.android.clients.core.helpers.DocumentDownloader
import com.gallario.android.clients.core.viewmodel.PdfViewerViewModel
import com.gallario.android.clients.databinding.PdfViewerBinding
import com.gallario.android.clients.navigation.BrowserWebviewActivity
import java.io.File
import java.net.URL

class PdfViewerDialogFragment : DialogFragment() {

    lateinit var binding : PdfViewerBinding
    private lateinit var url: URL
    private var handler: DocumentDownloader? = null
    private  var closeWebView: Boolean = false
    private  var fileName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments, and URL throws for a missing or
        // malformed string, so the fragment should be created through newInstance.
        this.url = URL(requireArguments().getString("url"))
        this.closeWebView = requireArguments().getBoolean("closeWebView")
        this.fileName = requireArguments().getString("fileName")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val filePathSplitted = url.path.split("/")
        // Without a file name, the last path segment is used: "/docs/report.pdf" gives
        // "report.pdf", while a path ending in "/" gives an empty name.
        val pdfName = fileName ?: filePathSplitted.last()
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_core_pdf_viewer_dialog, container, false)

        binding.toolbar.setOnClickListener {
            // The host activity is finished only when it is a BrowserWebviewActivity and
            // closeWebView was true. The dialog is dismissed in every case.
            if( requireActivity() is BrowserWebviewActivity && closeWebView) {
                requireActivity().finish()
            }
            this.dismiss()
        }

        binding.imageView.setOnClickListener {
            // Each tap creates a new DocumentDownloader and replaces the one held in handler.
            handler = DocumentDownloader()
            handler?.download(this, url.toString(),pdfName)
        }

        val viewModel: PdfViewerViewModel by viewModels()
        val loader = PdfLoader()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. DefaultState
        // shows the loading animation, and every other state hides it.
        loader.loadPdf(url).observe(viewLifecycleOwner, Observer {
            when (it) {
                is DefaultState -> {
                    binding.animationView.visibility = View.VISIBLE
                    Log.i("pdfviewerFrag", "loading")
                }
                is ErrorState -> {
                    binding.animationView.visibility = View.GONE
                    Log.i("pdfviewerFrag", "success")
                    binding.pdfView.fromFile(it.data as File).load()

                }
                else -> binding.animationView.visibility = View.GONE
            }
        })
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // MATCH_PARENT for both width and height makes the dialog window take the full available
        // area.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.attributes?.dimAmount = 0.0f;
        dialog?.window?.attributes?.flags = dialog!!.window!!.attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Setting the attributes back onto the window makes it apply the changed dim amount and
        // flags.
        dialog!!.window!!.attributes = dialog!!.window!!.attributes
        applyDarkNavigationBarExclusiveBasedUponThemeMode(true,this@PdfViewerDialogFragment.context)
    }

    /** Dark navigation bar on the dialog window: in night mode only when [exclusive], else always. */
    private fun applyDarkNavigationBarExclusiveBasedUponThemeMode(exclusive: Boolean, context: Context?) {
        // Kotlin's infix and binds tighter than ==, so the night bits are masked before the
        // comparison. A null context yields 0, which counts as not night.
        val night = (context?.resources?.configuration?.uiMode ?: 0) and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        if (night || !exclusive) dialog?.window?.navigationBarColor = Color.BLACK
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val TAG = "PdfViewerDialogFragment"

        fun getLogTag(): String {
            return TAG
        }

        @JvmStatic
        fun newInstance(url: URL, closeWebView: Boolean, fileName : String? = null): PdfViewerDialogFragment {
            val pdfViewerDialogFragment = PdfViewerDialogFragment()
            pdfViewerDialogFragment.arguments = bundleOf("url" to url.toString(),"closeWebView" to closeWebView, "fileName" to fileName)
            return pdfViewerDialogFragment
        }
    }
}
