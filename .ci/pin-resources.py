#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml so that aapt gives every resource that res/
defines the value that R.java holds for it (the code uses R's values, some of them as numbers).
Run by the build before aapt; run it by hand after adding a resource."""
import os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(root, "src/main/res")
r_java = open(os.path.join(root, "src/main/java/com/brabelix/shops/user/R.java"), encoding="utf-8").read()

pins = {}  # type -> {name: value}
for block in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", r_java, re.S):
    kind = block.group(1)
    for name, value in re.findall(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", block.group(2)):
        pins.setdefault(kind, {})[name] = int(value, 0)

defined = {}
ids = set()
for folder in sorted(os.listdir(res)):
    path = os.path.join(res, folder)
    kind = folder.split("-")[0]
    for fname in sorted(os.listdir(path)):
        if fname in ("public.xml", "ids.xml"):
            continue
        text = open(os.path.join(path, fname), encoding="utf-8", errors="replace").read()
        ids.update(re.findall(r'@\+id/(\w+)', text))
        if kind == "values":
            for tag, name in re.findall(r'<(\w+(?:-\w+)?)\s[^>]*?name="([\w.]+)"', text):
                t = {"string-array": "array", "integer-array": "array", "declare-styleable": None,
                     "item": None, "public": None, "attr": "attr"}.get(tag, tag)
                if t:
                    defined.setdefault(t, set()).add(name)
            for t, name in re.findall(r'<item\s+type="(\w+)"\s+name="(\w+)"', text):
                defined.setdefault(t, set()).add(name)
        else:
            defined.setdefault(kind, set()).add(fname.split(".")[0])

pinned_ids = sorted(n for n in ids if n in pins.get("id", {}))
lines = []
for kind in sorted(defined):
    for name in sorted(defined[kind]):
        if kind == "style":
            key = name.replace(".", "_")
        else:
            key = name
        if key in pins.get(kind, {}):
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, pins[kind][key]))
for name in pinned_ids:
    if name not in defined.get("id", set()):
        lines.append('    <public type="id" name="%s" id="0x%08x"/>' % (name, pins["id"][name]))

def write(fname, body):
    text = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by .ci/pin-resources.py -->\n<resources>\n%s\n</resources>\n' % "\n".join(body)
    path = os.path.join(res, "values", fname)
    if not os.path.exists(path) or open(path, encoding="utf-8").read() != text:
        open(path, "w", encoding="utf-8").write(text)

os.makedirs(os.path.join(res, "values"), exist_ok=True)
write("ids.xml", ['    <item type="id" name="%s"/>' % n for n in pinned_ids if n not in defined.get("id", set())])
write("public.xml", lines)
