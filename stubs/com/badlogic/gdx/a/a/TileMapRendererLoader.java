// Stand-in for libGDX's TileMapRendererLoader, written from its callers: reads the .tmx XML (map
// size, object groups, objects with type, x, y and properties) into a TileMapRenderer (g2d.a.c).
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.a.c;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.g2d.a.j;
import com.badlogic.gdx.graphics.g2d.a.l;
import com.badlogic.gdx.graphics.g2d.a.m;

import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TileMapRendererLoader extends k {
	public TileMapRendererLoader(e resolver) {
		super(resolver);
	}

	@Override
	public com.badlogic.gdx.utils.a a(String fileName, c parameter) {
		// Declares no dependencies; the asset manager class f shown here never calls this
		// overload, only the three-argument load.
		return null;
	}

	@Override
	public Object a(f manager, String fileName, c parameter) {
		try (InputStream in = a(fileName).b()) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			j map = new j();
			NodeList groups = root.getElementsByTagName("objectgroup");
			for (int i = 0; i < groups.getLength(); i++) {
				m group = new m();
				map.b.add(group);
				NodeList objects = ((Element) groups.item(i)).getElementsByTagName("object");
				for (int o = 0; o < objects.getLength(); o++) {
					Element el = (Element) objects.item(o);
					l object = new l();
					object.b = el.getAttribute("type");
					object.c = (int) Float.parseFloat(el.getAttribute("x"));
					object.d = (int) Float.parseFloat(el.getAttribute("y"));
					NodeList props = el.getElementsByTagName("property");
					for (int p = 0; p < props.getLength(); p++) {
						Element prop = (Element) props.item(p);
						object.h.put(prop.getAttribute("name"), prop.getAttribute("value"));
					}
					group.e.add(object);
				}
			}
			return new com.badlogic.gdx.graphics.g2d.a.c(map, size(root, "width") * size(root, "tilewidth"),
					size(root, "height") * size(root, "tileheight"));
		} catch (Exception x) {
			// A missing x, y or size attribute reads as an empty string, so parsing throws and the
			// load fails here with one exception naming the map.
			throw new RuntimeException("Cannot read map " + fileName, x);
		}
	}

	private static int size(Element root, String attribute) {
		return Integer.parseInt(root.getAttribute(attribute));
	}
}
