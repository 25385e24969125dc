package fileIO_v2;

import java.util.ArrayList;
import java.util.List;

/**
 * The weighted edges of a directed graph whose node ids are whole numbers.
 */
public class GraphContainer {

	public static class Edge {
		public final long from;
		public final long to;
		public final double value;

		public Edge(long from, long to, double value) {
			this.from = from;
			this.to = to;
			this.value = value;
		}
	}

	private ArrayList<Edge> edges = new ArrayList<Edge>();

	public void addEdge(long from, long to, double value) {
		edges.add(new Edge(from, to, value));
	}

	public List<Edge> getEdges() {
		return edges;
	}
}
