#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs on the class path and runs aapt.

- unpacks every AAR copied to target/aars/main (classes into target/classes) and
  target/aars/test (classes into target/test-classes);
- makes the AARs' resources readable by Debian's aapt v1 (see BUILD-NOTES);
- runs one aapt over the app's res/ and every AAR's res/: R for the app and each
  library package into target/generated-sources/r, and target/resources.apk;
- writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
PKG = 'com.calvidor.bike.photo.editor'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
API = 29  # framework-res.apk of Debian's aapt


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, 'aar', name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if not n.startswith('META-INF/'):
                        z.extract(n, classes)
    return out


def inline_macros(text, macros):
    return re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)


def fix_values(text):
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:)', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def fix_res(res, dest):
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for k, v in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[k] = v
    for d in sorted(os.listdir(res)):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > API:
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(res, d)):
            src, out = os.path.join(res, d, f), os.path.join(dest, d, f)
            if not f.endswith('.xml'):
                shutil.copy(src, out)
                continue
            text = inline_macros(open(src, encoding='utf-8').read(), macros)
            if d.startswith('values'):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(out, 'w', encoding='utf-8').write(text)


def lstar_apk():
    """android:lStar (API 31) for androidx.core's styleable; its id as in android-all 15."""
    d = os.path.join(T, 'lstar')
    os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(d, 'res', 'values', 'public.xml'), 'w').write(
        '<resources><attr name="lStar" format="float"/>'
        '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    apk = os.path.join(d, 'lstar.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
                    '-S', os.path.join(d, 'res'), '-I', FRAMEWORK, '-F', apk], check=True)
    return apk


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    res_dirs, packages = [], []
    main_aars = sorted(glob.glob(os.path.join(T, 'aars', 'main', '*.aar')))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(T, 'aars', 'test', '*.aar')))
                 if os.path.basename(a) not in names]
    for aar in main_aars + test_aars:
        out = unpack(aar, classes if aar in main_aars else test_classes)
        if aar not in main_aars:
            continue
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(out, 'res')):
            fixed = os.path.join(T, 'aar-res', os.path.basename(out))
            shutil.rmtree(fixed, ignore_errors=True)
            fix_res(os.path.join(out, 'res'), fixed)
            res_dirs.append(fixed)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    apk = os.path.join(T, 'resources.apk')
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest, '-F', apk,
           '-I', FRAMEWORK, '-I', lstar_apk(), '--auto-add-overlay', '--no-version-vectors',
           '--extra-packages', ':'.join(sorted(set(packages))), '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    p = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in p.stderr.splitlines() if 'entryCount' not in l and 'entry count' not in l]
    if errors:
        print('\n'.join(errors))
    if p.returncode:
        raise SystemExit('aapt failed')
    props = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_merged_assets={assets}\n'
                f'android_resource_apk={apk}\nandroid_custom_package={PKG}\n')


if __name__ == '__main__':
    main()
