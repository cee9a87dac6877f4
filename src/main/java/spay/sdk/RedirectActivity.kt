package spay.sdk

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity the SDK's payment method handlers and navigator run their screens in.
 */
class RedirectActivity : AppCompatActivity()
