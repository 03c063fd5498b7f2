/*
 * Checks the order of the generated R loading script (libraries, then inlined resources, then
 * sourced scripts) and that an unknown resource makes generation fail.
 */
package com.github.meltezo.rcallerpool

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class RDependenciesTest {

  @Test
  fun loadsLibraryThenResourceThenScript() {
    val script = RDependencies(listOf("lib"), listOf("s.R"), listOf("test.R")).generateLoadingScript()
    // The line x <- 1 between the banners must be the contents of the test.R resource.
    assertEquals("require(\"lib\")\n\n\n#========== Begin loading resource test.R ==========\n" +
        "x <- 1\n#========== End loading resource test.R ==========\n\nsource(\"s.R\")\n\n", script)
  }

  @Test
  fun missingResourceThrows() {
    val e = assertFailsWith<Exception> { RDependencies(resources = listOf("none.R")).generateLoadingScript() }
    // The message must name the resource that could not be found.
    assertTrue(e.message!!.contains("none.R"))
  }
}
