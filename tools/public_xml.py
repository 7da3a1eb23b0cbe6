#!/usr/bin/env python3
"""Prepares src/main/res for aapt so that every resource gets the id R.java gives it.

Usage: python3 tools/public_xml.py <project root> <out res dir>

Copies src/main/res to <out res dir> and adds there
  values/public.xml      a <public type= name= id=> for each resource that exists in res/ and is in R.java;
  values/public_ids.xml  an <item type="id"> for each @+id/ name (aapt does not count @+id as a definition).
aapt is then run with -S <out res dir>.
"""
import os
import re
import shutil
import sys
import xml.etree.ElementTree as ET

root, out = sys.argv[1], sys.argv[2]
res = os.path.join(root, 'src', 'main', 'res')
rjava = open(os.path.join(root, 'src/main/java/com/IxvoRa/R.java'), encoding='utf-8').read()

# (type, name) -> id, from each "static final class <type>" of R.java
rids = {}
for typ, body in re.findall(r'static final class (\w+) \{(.*?)\n    \}', rjava, re.S):
    for name, val in re.findall(r'int (\w+) = (\d+);', body):
        rids[(typ, name)] = int(val)

VALUE_TAGS = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}
present, defined_ids, plus_ids = set(), set(), set()
for folder in sorted(os.listdir(res)):
    kind = folder.split('-')[0]
    for fn in sorted(os.listdir(os.path.join(res, folder))):
        path = os.path.join(res, folder, fn)
        if kind != 'values':
            present.add((kind, fn.split('.')[0]))
        elif fn.endswith('.xml'):
            for el in ET.parse(path).getroot():
                typ = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag, el.tag)
                if el.tag == 'declare-styleable':
                    present.update(('attr', a.get('name')) for a in el if a.tag == 'attr')
                elif typ:
                    present.add((typ, el.get('name')))
                    if typ == 'id':
                        defined_ids.add(el.get('name'))
        if fn.endswith('.xml'):
            plus_ids.update(re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()))
present.update(('id', n) for n in plus_ids)

missing = sorted('%s/%s' % k for k in present if k not in rids)
if missing:
    sys.exit('not in R.java: ' + ', '.join(missing))

shutil.rmtree(out, ignore_errors=True)
shutil.copytree(res, out)
with open(os.path.join(out, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for typ, name in sorted(present):
        f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (typ, name, rids[(typ, name)]))
    f.write('</resources>\n')
with open(os.path.join(out, 'values', 'public_ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(plus_ids - defined_ids):
        f.write('    <item type="id" name="%s"/>\n' % name)
    f.write('</resources>\n')
