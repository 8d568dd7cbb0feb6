/*
 * Shows a protocol prompt whose text turns three bracketed protocol titles into clickable spans,
 * each carrying its title and the URL the injected domain service gives for it. Tapping agree
 * returns RESULT_OK and closes with a fade. Tapping disagree opens a confirmation dialog whose
 * listener is handed this activity.
 */
package com.cyvofen.magicacademy.protocol

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue

import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvofen.platform.api.IDomainService
import com.cyvofen.platform.base.PlatformActivity

import app.dialog.AlertDialog
import app.protocol.ProtocolDismissClick
import app.protocol.ProtocolLinkSpan
import app.protocol.view.ProtocolPromptBinding

import lib.common.ext.view.setSafeOnClickListener

import org.koin.android.ext.android.inject

@Route(path = "/protocol/protocol")
class ProtocolPromptActivity : PlatformActivity() {
    private lateinit var binding: ProtocolPromptBinding

    /**
     * Koin resolves this lazily on first access, which happens in onCreate when the title-to-URL
     * map is built.
     */
    val domainService: IDomainService by inject()

    companion object {
        const val RESULT_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_protocol_prompt, null, false)
        binding = ProtocolPromptBinding.bind(root)
        setContentView(binding.root)

        val tvContent = binding.contentText

        // A URL may be null; each whole title-URL pair is passed to ProtocolLinkSpan.
        val maps: Map<String, String?> = mapOf(
                "《隐私政策》" to domainService.getUrl(IDomainService.URL.PROTOCOL_PRIVATE),
                "《用户协议》" to domainService.getUrl(IDomainService.URL.PROTOCOL_USER),
                "《儿童隐私政策》" to domainService.getUrl(IDomainService.URL.PROTOCOL_CHILD)
        )

        val hyperlink = getString(R.string.protocol_content)

        val typedValue = TypedValue()
        theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
        val colorLink: Int = typedValue.data.takeIf { it != 0 }
                ?: 0

        val spannableString = SpannableString(hyperlink)

        // Turn each protocol title found in the text into a clickable link
        maps.forEach {
            // Only the first occurrence of each title gets a span.
            if (spannableString.indexOf(it.key) >= 0) {
                // The span covers the title's characters, so a title found at index 10 with 6
                // characters spans 10 to 16. EXCLUSIVE_INCLUSIVE means text inserted right after
                // the title would join the span.
                spannableString.setSpan(
                        ProtocolLinkSpan(it),
                        spannableString.indexOf(it.key),
                        spannableString.indexOf(it.key) + it.key.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        // Without LinkMovementMethod, the TextView does not pass taps to the clickable spans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setLinkTextColor(colorLink)
        tvContent.text = spannableString

        binding.agreeButton.setSafeOnClickListener {
            // The result is set before finish so that the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
            // Called right after finish, this replaces the default exit transition with the fade
            // pair.
            overridePendingTransition(R.anim.alpha_fade_in, R.anim.alpha_fade_out)
        }

        binding.disagreeButton.setSafeOnClickListener {
            val builder: AlertDialog.AlertDialogBuilder = AlertDialog.AlertDialogBuilder(this@ProtocolPromptActivity)
            builder.setMessage(resources.getString(R.string.protocol_dialog_prompt_content))
            builder.setNegativeText(resources.getString(R.string.protocol_dialog_disagree))
            builder.setPositiveText(resources.getString(R.string.protocol_dialog_agree))
            val dialog = builder.build() as AlertDialog
            // ProtocolDismissClick receives this activity, so it can act on it when a dialog
            // button is chosen.
            dialog.setDialogListener(ProtocolDismissClick(this@ProtocolPromptActivity))
            // The "disagree" tag identifies this dialog fragment within the fragment manager.
            dialog.show(supportFragmentManager, "disagree")
        }
    }
}
