/*
 * Class annotation carrying an integer priority, kept in compiled output but not visible to
 * runtime reflection.
 */
package club.draralor.nrouter.annotation

/**
 * priority 优先级
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Scheme(
    val priority: Int = DEFAULT_PRIORITY
){

    companion object{
        /**
         * Applied whenever a class is annotated without an explicit priority.
         */
        const val DEFAULT_PRIORITY = 9999
    }
}
