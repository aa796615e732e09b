#!/usr/bin/env bash
# Unpacks the AARs of the build. Maven's unpack knows no 'aar' archiver and
# the classes.jar of each AAR is a system dependency, so this runs before the Maven build: the
# execution aar-files copies each AAR to target/aar-files, and each is unzipped to target/aar/NAME.
set -euo pipefail
cd "$(dirname "$0")/.."
# target/r.jar is a system dependency too: until build/resources.sh writes it, an empty, old one.
if [ ! -f target/r.jar ]; then
  mkdir -p target/r-empty && (cd target && jar cf r.jar -C r-empty .) && touch -d 1970-01-02 target/r.jar
fi
if [ -f target/aar/.done ] && [ target/aar/.done -nt pom.xml ]; then exit 0; fi
mvn -B -q dependency:copy@aar-files
rm -rf target/aar
for f in target/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  mkdir -p "target/aar/$name"
  unzip -q -o "$f" -d "target/aar/$name"
done
touch target/aar/.done
