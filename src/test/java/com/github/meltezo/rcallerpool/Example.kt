/*
 * Prints the R loading script built from one library, one sourced script and one resource.
 */
package com.github.meltezo.rcallerpool

fun main() {
  print(RDependencies(listOf("stats"), listOf("init.R"), listOf("test.R")).generateLoadingScript())
}
