/*
 * Checks that @Scheme lands in class files as an invisible annotation that holds only explicitly
 * given values, while the default priority is held by the annotation type and read by reflection.
 */
package club.draralor.nrouter.annotation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.objectweb.asm.AnnotationVisitor
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.Opcodes
import org.objectweb.asm.Type

class SchemeTest {

    @Scheme
    class DefaultTarget

    @Scheme(priority = 5)
    class PrioritisedTarget

    @Test
    fun classFileCarriesBinarySchemeWithItsPriority() {
        // A bare @Scheme yields an empty map, not null, because the annotation is present but its
        // defaults are not written into the class file.
        assertEquals(emptyMap<String, Any>(), binarySchemeOf(DefaultTarget::class.java))
        assertEquals(Scheme.DEFAULT_PRIORITY, Scheme::class.java.getMethod("priority").defaultValue)
        assertEquals(mapOf("priority" to 5), binarySchemeOf(PrioritisedTarget::class.java))
    }

    /** The values of the invisible (binary) @Scheme in the class file of type, or null where it has none. */
    private fun binarySchemeOf(type: Class<*>): Map<String, Any>? {
        var values: MutableMap<String, Any>? = null
        // Nested names keep their $ part, e.g. SchemeTest$DefaultTarget.class, and are looked up
        // in this class's package.
        val bytes = type.getResourceAsStream(type.name.substringAfterLast('.') + ".class")!!.readBytes()
        ClassReader(bytes).accept(object : ClassVisitor(Opcodes.ASM9) {
            override fun visitAnnotation(descriptor: String, visible: Boolean): AnnotationVisitor? {
                if (visible || descriptor != Type.getDescriptor(Scheme::class.java)) return null
                // The map is published as soon as the annotation is found, so an annotation with
                // no values gives an empty map rather than null.
                val found = mutableMapOf<String, Any>().also { values = it }
                return object : AnnotationVisitor(Opcodes.ASM9) {
                    override fun visit(name: String, value: Any) {
                        found[name] = value
                    }
                }
            }
        }, 0)
        return values
    }
}
