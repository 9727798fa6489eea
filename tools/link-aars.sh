#!/usr/bin/env bash
# Run by Maven (pom.xml, initialize): unpacks the AARs that Maven fetched into target/aar, merges their
# classes into target/aar/classes.jar (Maven puts no AAR on a class path), and links src/main/res with
# every AAR's res (aapt2) against Debian's framework-res.apk into target/resources.ap_, writing R for the app
# and for each library package that reads its own R.
set -euo pipefail
cd "$(dirname "$0")/.."
aar=target/aar
framework=/usr/share/android-framework-res/framework-res.apk

if [ ! -f $aar/classes.jar ] || [ -n "$(find $aar -maxdepth 1 -name '*.aar' -newer $aar/classes.jar)" ]; then
  rm -rf $aar/x $aar/merged
  mkdir -p $aar/merged
  for f in $aar/*.aar; do
    d=$aar/x/$(basename "$f" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "../../$(basename "$f")")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd $aar/merged && jar xf "../../../$j")
    done
  done
  rm -rf $aar/merged/META-INF/*.SF $aar/merged/META-INF/*.RSA $aar/merged/module-info.class
  jar cf $aar/classes.jar -C $aar/merged .
  mkdir -p $aar/flat
  for d in $aar/x/*/res; do aapt2 compile --dir "$d" -o "$aar/flat/$(basename "$(dirname "$d")").zip"; done
fi

packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $aar/x/*/AndroidManifest.xml | sort -u | paste -sd: -)
rm -f target/app-res.zip
aapt2 compile --dir src/main/res -o target/app-res.zip
res=()
for z in $aar/flat/*.zip target/app-res.zip; do res+=(-R "$z"); done
mkdir -p target/generated-sources/r
aapt2 link -o target/resources.ap_ -I $framework --manifest src/main/AndroidManifest.xml "${res[@]}" \
  --auto-add-overlay --java target/generated-sources/r --extra-packages "$packages"
