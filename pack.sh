#!/bin/bash
# Packs src/main/res at the ids that R.java fixes into target/app.ap_, and unpacks androidx.test:monitor's classes.
# $1: the android-all jar to link against; $2: androidx.test:monitor's AAR.
set -euo pipefail
rm -rf target/res && mkdir -p target && cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" }
  /static final class/ { type = $5 }
  /static int/ { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, $6 }
  END { print "</resources>" }' src/main/java/eu/draritro/consumer/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I "$1" -F target/app.ap_
unzip -p "$2" classes.jar > target/monitor.jar
