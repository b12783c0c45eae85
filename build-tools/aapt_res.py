#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

Maven leaves AARs off the class path and Debian's aapt is v1, so this step:
  1. unpacks every AAR in target/aars: its classes.jar (and libs/*.jar) into target/classes,
     its res/ into a copy rewritten for aapt v1 (aapt2-only forms replaced);
  2. hands the app's navigation graphs in as xml resources;
  3. runs one `aapt package` over the app's res/ and the libraries' res/, writing R.java for the
     app and each library package into target/generated-sources/r and target/resources.ap_,
     which Robolectric reads.
Usage: python3 build-tools/aapt_res.py <target dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = os.path.abspath(sys.argv[1])
PROJECT = os.path.dirname(TARGET)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_RES = os.path.join(PROJECT, "src/main/res")
MANIFEST = os.path.join(PROJECT, "src/main/AndroidManifest.xml")
UNPACKED = os.path.join(TARGET, "aar-unpacked")
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "generated-sources/r")
NAV_RES = os.path.join(TARGET, "nav-res")

ANDROID_ATTRS = None


def framework_attrs():
    """Names of the android: attributes that API 29's framework knows."""
    global ANDROID_ATTRS
    if ANDROID_ATTRS is None:
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        ANDROID_ATTRS = set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)", out))
    return ANDROID_ATTRS


def api_of(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(UNPACKED, name)
    stamp = os.path.join(dest, ".done")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith("/") or entry.upper().startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                        continue
                    z.extract(entry, CLASSES)
    if os.path.isdir(os.path.join(dest, "res")):
        rewrite_res(os.path.join(dest, "res"), os.path.join(dest, "res-v1"))
    open(stamp, "w").close()
    return dest


def rewrite_res(src, dst):
    """Copies an AAR's res/ for aapt v1: the rewrites that shared/BUILD.md lists."""
    known = framework_attrs()
    files = {}
    for folder in sorted(os.listdir(src)):
        if api_of(folder) >= 30:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            files[os.path.join(folder, f)] = os.path.join(src, folder, f)
    texts = {}
    macros = {}
    for rel, path in files.items():
        if rel.endswith(".xml"):
            with open(path, encoding="utf-8") as fh:
                texts[rel] = fh.read()
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', texts[rel], re.S):
                macros[m.group(1)] = m.group(2).strip()

    def inline(text):
        for _ in range(5):
            new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if new == text:
                break
            text = new
        return text

    ids = set()
    for rel, path in files.items():
        out = os.path.join(dst, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if rel not in texts:
            shutil.copy(path, out)
            continue
        t = texts[rel]
        t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", t, flags=re.S)
        t = inline(t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r"<attr \1", t)
        t = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r"\1", t)

        def unknown(attr):
            return attr not in known
        # An android: attribute newer than API 29 becomes an app attribute in styleables
        # (so the library's R field keeps its name) and is dropped elsewhere.
        t = re.sub(r'<attr name="android:(\w+)"\s*/>',
                   lambda m: f'<attr name="android_{m.group(1)}" format="float"/>' if unknown(m.group(1)) else m.group(0), t)
        t = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                   lambda m: "" if unknown(m.group(1)) else m.group(0), t)
        t = re.sub(r'\s+android:(\w+)="[^"]*"',
                   lambda m: "" if unknown(m.group(1)) and m.group(1) not in ("name",) else m.group(0), t)
        ids.update(re.findall(r"@\+id/([\w.]+)", t))
        with open(out, "w", encoding="utf-8") as fh:
            fh.write(t)
    declare_ids(dst, ids, "aar_ids.xml")


def declare_ids(res, ids, name):
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", name), "w", encoding="utf-8") as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            fh.write(f'    <item type="id" name="{i}"/>\n')
        fh.write("</resources>\n")


def package_of(dest):
    with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as fh:
        return re.search(r'package="([\w.]+)"', fh.read()).group(1)


def nav_res():
    """aapt v1 has no navigation type: each graph goes in as xml/<name> with a navigation alias;
    every @+id of the app's res/ is declared in a values file too."""
    shutil.rmtree(NAV_RES, ignore_errors=True)
    os.makedirs(os.path.join(NAV_RES, "xml"))
    items = []
    for graph in sorted(glob.glob(os.path.join(APP_RES, "navigation", "*.xml"))):
        name = os.path.basename(graph)[:-4]
        shutil.copy(graph, os.path.join(NAV_RES, "xml", name + ".xml"))
        items.append(f'    <item type="navigation" name="{name}">@xml/{name}</item>\n')
    ids = set()
    for f in glob.glob(os.path.join(APP_RES, "*", "*.xml")):
        with open(f, encoding="utf-8") as fh:
            ids.update(re.findall(r"@\+id/([\w.]+)", fh.read()))
    declare_ids(NAV_RES, ids, "app_ids.xml")
    with open(os.path.join(NAV_RES, "values", "navigation.xml"), "w", encoding="utf-8") as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "".join(items) + "</resources>\n")


def main():
    os.makedirs(CLASSES, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        dest = unpack(aar)
        rtxt = os.path.join(dest, "R.txt")
        if os.path.isdir(os.path.join(dest, "res-v1")):
            res_dirs.append(os.path.join(dest, "res-v1"))
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = package_of(dest)
            if pkg not in packages:
                packages.append(pkg)
    nav_res()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-S", APP_RES, "-S", NAV_RES]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", GEN, "--extra-packages", ":".join(packages),
            "--ignore-assets", "!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:*~:<dir>navigation",
            "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    # The generated javadoc doubles javac's time.
    for r in glob.glob(os.path.join(GEN, "**", "R.java"), recursive=True):
        with open(r, encoding="utf-8") as fh:
            text = fh.read()
        with open(r, "w", encoding="utf-8") as fh:
            fh.write(re.sub(r"/\*.*?\*/\s*", "", text, flags=re.S))


if __name__ == "__main__":
    main()
