package unnamed

/**
 * The current user. Until an account is bound the user is a guest whose id is made once and kept.
 */
class UserManager private constructor() {

    val userId: String
        get() = SpHelper.getString(KEY_USER_ID).ifEmpty {
            (10000000..99999999).random().toString().also { SpHelper.putString(KEY_USER_ID, it) }
        }

    /** Forgets the user; the next read makes a new guest id. */
    fun clearUser() = SpHelper.put(KEY_USER_ID, null)

    companion object {
        private const val KEY_USER_ID = "KEY_USER_ID"

        private val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
