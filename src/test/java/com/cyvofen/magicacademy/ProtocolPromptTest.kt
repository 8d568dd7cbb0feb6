/*
 * Tests the privacy protocol prompt that SplashActivity opens on a fresh install, with no server
 * involved. The splash starts ProtocolPromptActivity for result with request code 1. The test
 * builds the prompt from that intent, clicks agree or disagree, and feeds the prompt's result back
 * to the splash by hand with receiveResult. agreed reads IProtocol's state from the Koin graph.
 */
package com.cyvofen.magicacademy

import android.app.Activity
import android.widget.TextView
import com.cyvofen.magicacademy.protocol.ProtocolPromptActivity
import com.cyvofen.platform.api.IProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProtocolPromptTest {
    @After
    fun tearDown() = AppStart.reset()

    /**
     * Returns whatever check has passed to its callback by the time it returns, and false if the
     * callback has not run yet.
     */
    private fun agreed(): Boolean {
        var result = false
        GlobalContext.get().get<IProtocol>().check { result = it }
        return result
    }

    @Test
    fun freshInstallOpensThePromptAndAgreeMarksItRead() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val request = shadowOf(splash.get()).nextStartedActivityForResult
        assertEquals(ProtocolPromptActivity::class.java.name, request.intent.component!!.className)
        assertEquals(1, request.requestCode)

        val prompt = Robolectric.buildActivity(ProtocolPromptActivity::class.java, request.intent).setup().get()
        val text = prompt.findViewById<TextView>(R.id.protocol_content).text.toString()
        assertTrue(text.contains("《隐私政策》"))
        prompt.findViewById<TextView>(R.id.agree).performClick()
        assertTrue(prompt.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(prompt).resultCode)

        // Agreeing in the prompt alone does not mark the protocol read; the splash does that only
        // after it gets RESULT_OK and its looper runs.
        assertFalse(agreed())
        shadowOf(splash.get()).receiveResult(request.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertTrue(agreed())
    }

    @Test
    fun disagreeThenConfirmClosesThePromptAndTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val request = shadowOf(splash.get()).nextStartedActivityForResult
        val prompt = Robolectric.buildActivity(ProtocolPromptActivity::class.java, request.intent).setup().get()
        // Disagreeing shows an alert tagged disagree; its negative button closes the prompt with
        // RESULT_CANCELED.
        prompt.findViewById<TextView>(R.id.disagree).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = prompt.supportFragmentManager.findFragmentByTag("disagree") as app.dialog.AlertDialog
        dialog.requireView().findViewById<TextView>(R.id.dialog_negative).performClick()
        assertTrue(prompt.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(prompt).resultCode)

        // A cancelled result finishes the splash as well and leaves the protocol unread.
        shadowOf(splash.get()).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(splash.get().isFinishing)
        assertFalse(agreed())
    }
}
