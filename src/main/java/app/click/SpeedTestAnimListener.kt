/*
 * Updates the speed-test screen from a running ValueAnimator, with the type code choosing what
 * each frame does. Type 0 moves the download progress and shows current and best download speed,
 * type 1 tracks the best upload speed, and any other type redraws a view's parent. The best value
 * lives in a shared Ref.FloatRef, so it persists across frames and stays visible to whoever
 * created it.
 */
package app.click

import android.animation.ValueAnimator
import android.view.View
import app.binding.SpeedTestBinding
import com.mitania.soulvpn.activities.SpeedTestActivity
import androidx.appcompat.app.WindowDecorActionBar
import kotlin.jvm.internal.Ref
import ob.c_2

class SpeedTestAnimListener : ValueAnimator.AnimatorUpdateListener{
    private val type:Int
    private val ctx:Any?
    private val maxSpeed: Any?
    constructor( maxSpeed: Ref.FloatRef, activity: SpeedTestActivity):this(activity,1,maxSpeed){
    }
    /**
     * ctx and maxSpeed are untyped; each branch casts them, so types 0 and 1 need a
     * SpeedTestActivity and a Ref.FloatRef, or the first frame throws ClassCastException.
     */
    constructor(ctx:Any?,type:Int,maxSpeed: Any?){
        this.type=type
        this.ctx=ctx
        this.maxSpeed=maxSpeed
    }
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            0 -> {
                // download: progress, best speed so far and current speed
                val ctx = this.ctx as SpeedTestActivity
                val speed = maxSpeed as Ref.FloatRef
                val value = animation.animatedValue as Int
                val binding = ctx.binding as SpeedTestBinding
                val progress = value.toFloat()
                binding.speedProgress.setProgress(progress)
                // Each animated unit counts as 0.03, so a value of 100 gives 3.0, shown as 3.00
                // for the maximum and 3072 kb/s for the current speed.
                val curSpeed: Float = progress * 0.03f
                // The maximum only ever rises, so a falling animation leaves the label at its
                // peak.
                if (curSpeed > speed.element) {
                    speed.element = curSpeed
                    val binding1 = ctx.binding as SpeedTestBinding
                    binding1.tvMaxDownload.text = String.format("%.2f", speed.element)
                }
                val binding2 = ctx.binding as SpeedTestBinding
                binding2.tvCurrentSpeed.text = "${(curSpeed * 1024).toInt()}\nkb/s"
            }
            1 ->{
                // upload: best speed so far
                val speed = maxSpeed as Ref.FloatRef
                val ctx = this.ctx as SpeedTestActivity
                // Same scale as download: a value of 50 gives 1.5, shown as 1.50.
                val curSpeed: Float = (animation.animatedValue as Int) * 0.03f
                if (curSpeed > speed.element) {
                    speed.element = curSpeed
                    val binding3 = ctx.binding as SpeedTestBinding
                    binding3.tvMaxUpload.text = String.format("%.2f", speed.element)
                }
            }
            else -> {
                // redraw the parent of the animated view
                val ctx = this.ctx as c_2
                // The parent of containerView is invalidated on each frame so it redraws along
                // with the animation.
                val pp = (ctx.B as WindowDecorActionBar).containerView.parent as View
                pp.invalidate()
            }
        }
    }
}
