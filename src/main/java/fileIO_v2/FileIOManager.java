package fileIO_v2;

import common.datastructures.Indexing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.TreeSet;

/**
 * Reads and writes graph files, one edge a line as <code>from;to;value</code>, and converts graphs
 * to and from square matrices whose rows and columns are the nodes in numeric order.
 */
public class FileIOManager {

	private static final String DELIM = ";";

	/**
	 * @throws IOException if the file cannot be read or a line is not an edge
	 * @throws InterruptedException if the reading thread is interrupted
	 */
	public GraphContainer readGraphFile(String path) throws IOException, InterruptedException {
		GraphContainer graph = new GraphContainer();
		try (BufferedReader in = Files.newBufferedReader(Paths.get(path))) {
			String line;
			for (int nr = 1; (line = in.readLine()) != null; nr++) {
				if (Thread.interrupted()) throw new InterruptedException();
				if (line.isBlank()) continue;
				String[] f = line.trim().split(DELIM);
				try {
					graph.addEdge(Long.parseLong(f[0].trim()), Long.parseLong(f[1].trim()), Double.parseDouble(f[2].trim()));
				} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
					throw new IOException(path + ", line " + nr + ": not an edge: " + line, e);
				}
			}
		}
		return graph;
	}

	public void writeGraphFile(String path, GraphContainer graph) throws IOException {
		try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(Paths.get(path)))) {
			for (GraphContainer.Edge e : graph.getEdges()) {
				out.println(e.from + DELIM + e.to + DELIM + e.value);
			}
			if (out.checkError()) throw new IOException("could not write " + path);
		}
	}

	/**
	 * Rows and columns are the node ids in numeric order; a cell without an edge is 0.
	 */
	public double[][] convertGraphContainerToArrayNumericallySorted(GraphContainer graph) {
		TreeSet<Long> nodes = new TreeSet<Long>();
		for (GraphContainer.Edge e : graph.getEdges()) {
			nodes.add(e.from);
			nodes.add(e.to);
		}
		Indexing<Long> index = new Indexing<Long>();
		for (Long node : nodes) {
			index.add(node);
		}
		double[][] matrix = new double[index.size()][index.size()];
		for (GraphContainer.Edge e : graph.getEdges()) {
			matrix[index.getIndex(e.from)][index.getIndex(e.to)] = e.value;
		}
		return matrix;
	}

	/**
	 * Numbers the nodes 1 to n and gives one edge a cell.
	 */
	public GraphContainer convertArrayToGraphContainerNumericallySorted(double[][] matrix) {
		GraphContainer graph = new GraphContainer();
		for (int i = 0; i < matrix.length; i++) {
			for (int j = 0; j < matrix[i].length; j++) {
				graph.addEdge(i + 1, j + 1, matrix[i][j]);
			}
		}
		return graph;
	}
}
