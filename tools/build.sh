#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric: tools/build.sh [maven goals], default "test".
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/android.sh
mvn -B ${BUILD_DIR:+-Dbuild.dir="$(realpath "$BUILD_DIR")"} "${@:-test}"
