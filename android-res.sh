#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# into target/aar, puts their classes on the class path (androidx.test's, which Robolectric brings,
# on the test class path only), then compiles the app's resources with the support libraries' ones
# through Debian's aapt. That gives the R classes and target/resources.ap_, which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/target"
for aar in aar/*.aar; do
	dir=${aar%.aar}
	unzip -qo "$aar" -d "$dir"
	case $aar in
		aar/androidx.test.*) classes=test-classes ;;
		*) classes=classes ;;
	esac
	[ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$classes"
done
mkdir -p generated-sources/r
res=()
for lib in design appcompat-v7 support-compat cardview-v7 coordinatorlayout; do
	res+=(-S "aar/com.android.support.$lib/res")
done
aapt package -f -m --auto-add-overlay \
	--extra-packages android.support.design:android.support.v7.appcompat \
	-M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk \
	-J generated-sources/r -F resources.ap_
