/*
 * Builds one R source text that loads packages with require, copies classpath resources in line by
 * line, and then sources script files, always in that order.
 */
package com.github.meltezo.rcallerpool

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Collections

/**
 * R libraries, scripts and resources for initialization of R context.
 */
class RDependencies(
        private val libraries: List<String> = emptyList(),
        private val scripts: List<String> = emptyList(),
        private val resources: List<String> = emptyList()
  ) {

  /**
   * Generate script for pasting to R and loading all dependencies
   */
  fun generateLoadingScript(): String {
    val loadingScript = StringBuilder()
    // Each library name becomes one require call on its own line; an empty list adds nothing
    // before the blank separator.
    libraries.map { loadingScript.append("require(\"$it\")").append('\n') }
    loadingScript.append('\n')
    resources.map {
      // Only the first match found by the system class loader is used; if nothing matches, loading
      // fails with an exception.
      val resourceURL = Collections.list(ClassLoader.getSystemResources(it)).firstOrNull()
          ?: throw Exception("Error loading R dependency resource ${it}")
      loadingScript.append('\n')
      loadingScript.append("#========== Begin loading resource ${it} ==========").append('\n')
      // The stream is closed after copying, and lines are decoded with the platform default
      // charset.
      resourceURL.openStream().use {
        stream -> BufferedReader(InputStreamReader(stream)).lines().forEach {
            line -> loadingScript.append(line).append('\n')
          }
      }
      loadingScript.append("#========== End loading resource ${it} ==========").append('\n')
      loadingScript.append('\n')
    }
    // The source calls come last, so R runs these scripts after the libraries and resources are
    // already loaded.
    scripts.map { loadingScript.append("source(\"$it\")").append('\n') }
    loadingScript.append('\n')
    return loadingScript.toString()
  }

}
