/*
 * Builds the pages of a tutorial ViewPager from an array of Tutorial entries, inflating one layout
 * per position and filling it with a looping muted video, an image or no media, plus optional
 * title, message and advice text. For a VIDEO page it creates a MediaPlayer, stores it in players
 * under that page's surface holder and registers itself as the holder's callback. Playback
 * therefore starts only when surfaceCreated attaches the display. destroyItem detaches a page and
 * releases its player. Each page view is also its own key object, which isViewFromObject relies
 * on.
 */
package com.welnolin.idcheckio.sdk.service.view

import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

/**
 * Manages the dynamic instanciation/removing of views contained by the tutorial view pager
 */
internal class TutorialPagerAdapter(val arrayTutorial: Array<Tutorial>) : PagerAdapter(),
    SurfaceHolder.Callback {
    /**
     * Each VIDEO page's player, keyed by the holder of its surface, so surface callbacks drive the
     * player of their own page.
     */
    private val players = HashMap<SurfaceHolder, MediaPlayer>()

    /**
     * Returns the id of the VideoSurfaceView that should be used to display the tutorial media
     */
    private fun Tutorial.getVideoViewId(): Int =
        if (this.circularMaskVisible) R.id.idcheckio_sdk_tutorial_video
        else R.id.idcheckio_sdk_tutorial_video_full

    /**
     * The cast assumes the page object is the ConstraintLayout root that instantiateItem returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as ConstraintLayout)
        // Both surface ids are checked because the player may sit on either one, depending on
        // circularMaskVisible. Removing the map entry first means later surface callbacks for that
        // holder find no player.
        listOf(R.id.idcheckio_sdk_tutorial_video, R.id.idcheckio_sdk_tutorial_video_full).forEach { id ->
            obj.findViewById<CircularCroppedVideoSurfaceView>(id)?.holder?.let { players.remove(it)?.release() }
        }
    }

    override fun getCount(): Int {
        return arrayTutorial.size
    }

    /**
     * Inflated with a null parent, so the page gets its layout params only from the addView call
     * at the end.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.idcheckio_sdk_liveness_tutorial_content, null)
        val tutorial = arrayTutorial[position]
        // Null when resId is null, or on a VIDEO page whose surface view is absent. IMAGE and
        // ERROR_MESSAGE yield Unit, which is non-null.
        val displayedContent = tutorial.resId?.let {
            when (tutorial.contentType) {
                Tutorial.ContentType.VIDEO -> {
                    view.findViewById<CircularCroppedVideoSurfaceView>(tutorial.getVideoViewId())?.apply {
                        enableCropping = tutorial.circularMaskVisible
                        visibility = View.VISIBLE
                        // The player is created muted and looping but is not started here.
                        // surfaceCreated gives it the display and starts it.
                        players[holder] = MediaPlayer.create(
                            context,
                            Uri.parse("android.resource://" + context.packageName + "/" + it)
                        ).apply {
                            setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                            isLooping = true
                            setVolume(0f, 0f)
                        }
                        requestFocus()
                        setZOrderMediaOverlay(true)
                        holder.addCallback(this@TutorialPagerAdapter)
                    }
                }
                Tutorial.ContentType.IMAGE -> {
                    view.findViewById<ImageView>(R.id.idcheckio_sdk_tutorial_image)?.apply {
                        setImageResource(it)
                        visibility = View.VISIBLE
                    }
                    // Only the circular video surface is hidden on image pages. The full-size
                    // video view keeps its layout visibility.
                    view.findViewById<CircularCroppedVideoSurfaceView>(R.id.idcheckio_sdk_tutorial_video)?.apply {
                        visibility = View.INVISIBLE
                    }
                    Unit
                }
                Tutorial.ContentType.ERROR_MESSAGE -> Unit
            }
        }
        if (displayedContent == null) {
            LoggingService.writeLog(
                TutorialPagerAdapter::class.java.simpleName,
                "instantiateItem : resID is NULL for tutorial $tutorial",
                EnumLogLevel.DEBUG
            )
        }
        tutorial.titleId?.let {
            view.findViewById<TextView>(R.id.idcheckio_sdk_tutorial_title)?.setText(it)
        }
        tutorial.messageId?.let {
            view.findViewById<TextView>(R.id.idcheckio_sdk_tutorial_content)?.setText(it)
        }
        val adviceContent = StringBuilder().apply {
            if (tutorial.adviceVisible) {
                tutorial.advicesIds.forEach {
                    append(context.getString(it))
                    append("\n")
                }
                // Drops the trailing newline, so advices "a" and "b" become "a\nb".
                setLength(length - 1)
            }
        }
        // Also hides the tips container when advices are turned off or every advice string is
        // blank.
        if (adviceContent.isNotBlank()) {
            view.findViewById<TextView>(R.id.idcheckio_sdk_tutorial_tips_content)
                ?.text = adviceContent.toString()
            view.findViewById<LinearLayout>(R.id.idcheckio_sdk_tutorial_tips_container)?.visibility =
                View.VISIBLE
        } else {
            view.findViewById<LinearLayout>(R.id.idcheckio_sdk_tutorial_tips_container)?.visibility =
                View.GONE
        }

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    /**
     * Works by identity of the page, since instantiateItem returns the inflated view itself as the
     * key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * The lookup by holder ignores surfaces whose player was never created or was already removed
     * by destroyItem.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        players[holder]?.setDisplay(holder)
        players[holder]?.start()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Not needed
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The player is paused and released when its page is destroyed, so a later surfaceCreated
        // resumes it.
        players[holder]?.let { if (it.isPlaying) it.pause() }
    }
}
