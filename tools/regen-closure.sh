#!/bin/bash
# Prints the flattened <dependency> list for pom.xml (pasted between the markers by hand).
# Roots: tools/roots.txt (g:a:v, one a line). Needs mvn and python3; fetches POMs only.
cd "$(dirname "$0")"
exec python3 aar-closure.py \
  -x org.jetbrains.kotlin:kotlin-stdlib-common \
  -p org.jetbrains.kotlin:kotlin-stdlib=2.1.21 \
  -p org.jetbrains.kotlin:kotlin-stdlib-jdk8=2.1.21 \
  -p org.jetbrains.kotlin:kotlin-stdlib-jdk7=2.1.21 \
  -p org.jetbrains.kotlin:kotlin-parcelize-runtime=2.1.21 \
  -p org.jetbrains.kotlin:kotlin-android-extensions-runtime=2.1.21 \
  -p androidx.annotation:annotation=1.8.1 \
  -p com.google.android.material:material=1.9.0 \
  -p androidx.databinding:viewbinding=8.7.2 \
  -x androidx.compose.ui:ui -x androidx.compose.ui:ui-tooling-preview -x androidx.activity:activity-compose \
  $(cat roots.txt)
